// Example host: does the engine's part, calling isValidTran with account, login name and transaction
// code from the command line, and prints what it returns.
package mirevel.engine;

import com.mirevel.check.MenuTran;

public class Host {

    public static void main(String[] args) {
        System.out.println(MenuTran.isValidTran(args[0], args[1], args[2]));
    }

}
