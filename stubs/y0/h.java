// Stand-in for emoji2's obfuscated EditText watcher copy y0.h (R8 copy, not reachable under this name); only the members this project calls.
package y0;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class h implements TextWatcher {
    /**
     * Ignores the EditText; emoji2's watcher processes emoji on edits.
     */
    public h(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
