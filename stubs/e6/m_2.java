// Stand-in for the Material tab view e6.m_2 (R8 name; the served TabLayout.TabView hides these members); only the members this project calls.
package e6;

import android.content.Context;
import android.view.View;

public class m_2 extends View {
    public m_2(Context context) {
        super(context);
    }

    /**
     * Material's TabView measures its children instead.
     */
    public int getContentWidth() {
        return getWidth();
    }

    public int getContentHeight() {
        return getHeight();
    }
}
