/*
 * Tests MenuTran's static lookups against an in-memory H2 database loaded from schema.sql and
 * menus.sql, named by the atc.url system property that Atc.PagedQuery reads as its JDBC URL. The
 * property is JVM-wide, so setup restores it before each test after the last two tests swap in an
 * unusable URL.
 */
package com.mirevel.check;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class MenuTranTest {

    @Before
    public void useRows() {
        // The escaped semicolon keeps both RUNSCRIPT commands inside the one INIT setting.
        System.setProperty("atc.url", "jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:schema.sql'\\;RUNSCRIPT FROM 'classpath:menus.sql'");
    }

    @Test
    public void isValidTranAllowsCodeOfOwnedMenuOnly() {
        // 0 means allowed, -1 means denied.
        assertEquals(0, MenuTran.isValidTran("A001", "alice", "T100"));
        assertEquals(-1, MenuTran.isValidTran("A001", "alice", "T200"));
    }

    @Test
    public void getOwnMenuDropsQueryAndKeepsActiveMenusOfRole() {
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("a/b.do", "M1");
        expected.put("c.do", "M2");
        assertEquals(expected, MenuTran.getOwnMenu("A001", "alice"));
    }

    @Test
    public void getMenuCodeListFindsByMenuCodeAndByTranCode() {
        assertEquals(Arrays.asList("a/b.do"), MenuTran.getMenuCodeList("T100"));
        assertEquals(Arrays.asList("e.do"), MenuTran.getMenuCodeList("e.do"));
    }

    @Test
    public void quoteStaysInsideLiteral() {
        // A login name holding a single quote must still query correctly rather than end the SQL
        // string literal early.
        assertEquals(Collections.singletonMap("c.do", "M2"), MenuTran.getOwnMenu("A001", "O'Neil"));
    }

    @Test
    public void jspPassesWithoutDatabase() {
        // No JDBC driver accepts this URL, so any query fails; the expected 0 shows .jsp codes are
        // allowed without one.
        System.setProperty("atc.url", "jdbc:none:");
        assertEquals(0, MenuTran.isValidTran("A001", "alice", "page.jsp"));
    }

    @Test
    public void failedQueryDenies() {
        System.setProperty("atc.url", "jdbc:none:");
        assertEquals(-1, MenuTran.isValidTran("A001", "alice", "T100"));
    }

}
