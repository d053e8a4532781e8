// Stand-in for Firebase's direct executor (obfuscated e7.i_2); only the members this project calls.
package e7;

import java.util.concurrent.Executor;

public enum i_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
