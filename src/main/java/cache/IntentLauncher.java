/*
 * Single-method contract taking an Intent and an integer request code.
 */
package cache;

import android.content.Intent;

public interface IntentLauncher {
    void launchForResult(Intent intent, int requestCode);
}
