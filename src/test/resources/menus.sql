INSERT INTO limmeninf VALUES ('M1', 'a/b.do?x=1', '1'), ('M2', 'c.do', '1'), ('M3', 'd.do', '0'), ('M4', 'e.do', '1');
INSERT INTO limumrele VALUES ('A001', 'alice', 'M1'), ('A001', 'alice', 'M2'), ('A001', 'alice', 'M3'), ('A001', 'alice', 'M4'), ('A001', 'O''Neil', 'M2');
INSERT INTO limrmrele VALUES ('A001', 'R1', 'M1'), ('A001', 'R1', 'M2'), ('A001', 'R1', 'M3'), ('A001', 'R2', 'M4');
INSERT INTO limrurele VALUES ('A001', 'alice', 'R1'), ('A001', 'O''Neil', 'R1');
INSERT INTO menu_tran_link VALUES ('a/b.do', 'T100'), ('e.do', 'T200');
