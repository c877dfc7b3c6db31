// Stand-in for the transaction engine's Atc (not served): runs a query through JDBC on the database that the
// system property atc.url names and keeps one page of its rows in the context, one element a row.
package mirevel.atc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.dom4j.Element;

import mirevel.engine.context.Etf;

public class Atc {

    public static int PagedQuery(String sPage, String sPageSize, String sRecName, String sSql) {
        String sUrl = System.getProperty("atc.url", "jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
        int iSize = Integer.parseInt(sPageSize);
        int iSkip = (Integer.parseInt(sPage) - 1) * iSize;
        try (Connection conn = DriverManager.getConnection(sUrl);
             ResultSet rs = conn.createStatement().executeQuery(sSql)) {
            DeleteNode(sRecName);
            Element rec = Etf.CONTEXT.addElement(sRecName);
            for (int i = 0; i < iSkip + iSize && rs.next(); i++) {
                if (i < iSkip) continue;
                Element row = rec.addElement("row");
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    if (rs.getString(c) != null) {
                        row.addElement(rs.getMetaData().getColumnLabel(c)).setText(rs.getString(c));
                    }
                }
            }
            return 0;
        } catch (SQLException e) {
            System.err.println(e.getMessage());
            return -1;
        }
    }

    public static void DeleteNode(String sRecName) {
        Element rec = Etf.CONTEXT.element(sRecName);
        if (rec != null) Etf.CONTEXT.remove(rec);
    }

}
