/*
 * Supplies the start screen's two pager pages: position 0 is the level grid and 1 the statistics.
 * getItem builds empty fragments only. instantiateItem also runs for fragments the manager
 * restores; it injects the shared progress store and level count into the level page and keeps
 * that page in levelFragment.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.prefs.TaggedHolder;
import app.ui.StartLevelFragment;
import app.ui.StatsFragment;

import android.view.ViewGroup;

/**
 * The two pages of the start screen: the level grid and the statistics.
 */
public final class StartPagerAdapter extends FragmentPagerAdapter {
    public final TaggedHolder states;
    public final int levelCount;
    /**
     * Null until page 0 is first instantiated.
     */
    public StartLevelFragment levelFragment = null;

    public StartPagerAdapter(FragmentManager manager, TaggedHolder states, int levelCount) {
        // With this behavior only the page on screen is resumed; the other is held at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.states = states;
        this.levelCount = levelCount;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new StartLevelFragment();
        }
        return new StatsFragment();
    }

    // Pages restored by the manager are handed their data here too, so both kinds stay usable.
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof StartLevelFragment) {
            StartLevelFragment fragment = (StartLevelFragment) item;
            fragment.progressStore = states;
            fragment.levelCount = levelCount;
            levelFragment = fragment;
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles are fixed strings, not resources, so they do not follow the device language.
        return position == 0 ? "Níveis" : "Estatísticas";
    }
}
