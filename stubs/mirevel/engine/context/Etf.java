// Stand-in for the transaction engine's context (not served): holds the records that Atc.PagedQuery keeps.
package mirevel.engine.context;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class Etf {

    public static final Element CONTEXT = DocumentHelper.createElement("context");

    public static List<Element> childs(String sRecName) {
        return CONTEXT.element(sRecName).elements();
    }

}
