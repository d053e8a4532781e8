// Stand-in for androidx.activity's obfuscated ComponentActivity copy l_2 (not reachable under this name); only the members this project calls.
package androidx.activity;

public class l_2 extends android.app.Activity {
}
