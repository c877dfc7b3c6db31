/*
 * Decides whether a user may run a transaction code, returning 0 when allowed and -1 otherwise.
 * isValidTran lets codes ending in .JSP through at once. For any other code it builds the user's
 * menu map with getOwnMenu and the list of menu codes linked to the transaction with
 * getMenuCodeList. It allows access when any of those codes is a key of the map. Each lookup runs
 * a paged query into a named record, reads that record's child elements and then deletes the
 * record.
 */
package com.mirevel.check;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.dom4j.Element;

import mirevel.atc.Atc;
import mirevel.engine.context.Etf;

public class MenuTran {

    @Named("isValidTran")
    public static int isValidTran(@Named("account") String sAccount, @Named("loginName") String sLoginName, @Named("tranCode") String sTranCode) {
        int iRes = -1;
        //如果交易码为jsp结尾,一律放行
        if (sTranCode != null && sTranCode.toUpperCase().endsWith(".JSP")) {
            return 0;
        }
        //获取用户拥有菜单
        Map<String, String> map = getOwnMenu(sAccount, sLoginName);
        //交易码获取上级菜单Id
        List<String> list = getMenuCodeList(sTranCode);
        //使用上级菜单和用户拥有菜单比对, 如果包含则有权限
        for (String sMenuCode : list) {
            // An empty list or map leaves iRes at -1, so a failed lookup denies access.
            if (map.containsKey(sMenuCode)) {
                iRes = 0;
                break;
            }
        }
        return iRes;
    }

    public static Map<String, String> getOwnMenu(String sAccount, String sLogin) {
        Map<String, String> resMap = new HashMap<String, String>();
        String sRec = "REC2";
        List<Element> elList;
        int iRes;
        String sQryMenuSql = "select d.MENU_ID,d.MENU_URL from limmeninf d where d.menu_id in";
        // Keeps menus linked to both the user and the account's role rows, limited to the role
        // found for this account and user.
        sQryMenuSql += "(select distinct b.menu_id from limumrele a,limrmrele b where a.account=b.account and a.menu_id=b.menu_id and user_id='" + escapeSql(sLogin) +
                "' and a.account='" + escapeSql(sAccount) + "'";
        sQryMenuSql += "  and b.role_id=(select role_id from limrurele where account='" + escapeSql(sAccount) + "' and user_id='" + escapeSql(sLogin) + "'))  and d.menu_state='1' order by  d.menu_id asc";
        String sMenuUrl = null;
        iRes = Atc.PagedQuery("1", "1000", sRec, sQryMenuSql); //这里限制1000条菜单
        // A failed query returns the empty map and skips DeleteNode.
        if (iRes != 0) return resMap;
        elList = Etf.childs(sRec);
        for (Element el : elList) {
            if (el.selectSingleNode("MENU_URL") != null) {
                sMenuUrl = el.selectSingleNode("MENU_URL").getText();
                // "a/b.do?x=1" becomes the key "a/b.do". A later row with the same stripped URL
                // overwrites the earlier MENU_ID.
                if (sMenuUrl.indexOf("?") != -1) {
                    sMenuUrl = sMenuUrl.split("\\?")[0];
                }
                resMap.put(sMenuUrl, el.selectSingleNode("MENU_ID").getText());
            }
        }
        Atc.DeleteNode(sRec);
        return resMap;
    }

    public static List<String> getMenuCodeList(String sTranCode) {
        List<String> resList = new ArrayList<String>();
        // A row matches when the code is the menu code itself or a transaction linked to a menu.
        String sQryMenuCode = "SELECT DISTINCT(MENU_CODE) as MENU_CODE FROM MENU_TRAN_LINK WHERE MENU_CODE = '" + escapeSql(sTranCode) + "' OR TRAN_CODE = '" + escapeSql(sTranCode) + "'";
        String sRec = "REC1";
        List<Element> elList;
        int iRes;
        iRes = Atc.PagedQuery("1", "1000", sRec, sQryMenuCode); //这里限制1000个
        if (iRes != 0) return resList;
        elList = Etf.childs(sRec);
        for (Element el : elList) {
            if (el.selectSingleNode("MENU_CODE") != null) {
                resList.add(el.selectSingleNode("MENU_CODE").getText());
            }
        }
        Atc.DeleteNode(sRec);
        return resList;
    }

    // 转义单引号, 防止拼接SQL时被注入
    private static String escapeSql(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil and stays inside the quoted
        // literal. A null value stays null.
        return value == null ? null : value.replace("'", "''");
    }

}
