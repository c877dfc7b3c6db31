CREATE TABLE limmeninf (menu_id VARCHAR, menu_url VARCHAR, menu_state VARCHAR);
CREATE TABLE limumrele (account VARCHAR, user_id VARCHAR, menu_id VARCHAR);
CREATE TABLE limrmrele (account VARCHAR, role_id VARCHAR, menu_id VARCHAR);
CREATE TABLE limrurele (account VARCHAR, user_id VARCHAR, role_id VARCHAR);
CREATE TABLE menu_tran_link (menu_code VARCHAR, tran_code VARCHAR);
