/*
 * Shows stats read from AppPrefs: games solved, best, worst and average, with N/A for missing
 * values. onViewCreated applies TypefaceHolder typefaces, wires the reset button and insets
 * listener, and fills the values. rootView links the view callbacks to onResume.
 */
package app.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import ads.mobile.support.ClickDispatcher;
import ads.mobile.support.ForwardingCallback;

import app.prefs.AppPrefs;
import app.prefs.TypefaceHolder;

import com.solmevel.palavras_cruzadas_diretas.R;

import base.HostActivity;

import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Shows game statistics, filled in when the view is created and refreshed in onResume while a view
 * exists.
 */
public class StatsFragment extends Fragment {

    public View rootView = null;

    /**
     * Attached to stats_reset as its click listener in onViewCreated.
     */
    public final ClickDispatcher resetClickListener = new ClickDispatcher(10, this);
    public final ForwardingCallback insetsListener = new ForwardingCallback(6, this);

    /** The page hosting this fragment, or null while detached. */
    public HostActivity getHostActivity() {
        return (HostActivity) getActivity();
    }

    /**
     * Rounds f to two decimals, half up, then appends a percent sign. For example, 87.456 becomes
     * 8745.6, plus 0.5 and floored gives 8746, and divided by 100 prints "87.46%". Locale.ENGLISH
     * keeps the decimal point a dot in every device locale.
     */
    public static String formatPercent(float f) {
        double v = Math.floor((f * 100.0) + 0.5d);
        Locale locale = Locale.ENGLISH;
        return String.format(locale, "%.02f%%", v / 100.0);
    }

    /**
     * Reads AppPrefs afresh on each call, so a resume shows values changed elsewhere.
     */
    public final void updateStats(View view) {
        AppPrefs stats = AppPrefs.getInstance(getContext());
        TextView textView = (TextView) view.findViewById(R.id.stats_num_solved_text);
        Locale locale = Locale.ENGLISH;
        // The total is shown as a bare integer with no formatting.
        textView.setText("" + stats.totalGames);

        TextView textView3 = (TextView) view.findViewById(R.id.stats_best_text);
        float best = stats.bestGame;
        // A negative stored value means no best game, which is shown as N/A; the worst game below
        // follows the same rule.
        if (best < 0.0f) {
            textView3.setText("N/A");
        } else {
            textView3.setText(formatPercent(best));
        }

        TextView textView4 = (TextView) view.findViewById(R.id.stats_worst_text);
        float worst = stats.worstGame;
        if (worst < 0.0f) {
            textView4.setText("N/A");
        } else {
            textView4.setText(formatPercent(worst));
        }

        TextView textView5 = (TextView) view.findViewById(R.id.stats_average_text);
        int total = stats.totalGames;
        String result;
        // With zero or negative total games the average shows N/A, which also keeps the division
        // from running with a zero divisor.
        if (total <= 0) {
            result = "N/A";
        } else {
            result = formatPercent(stats.sumGames / total);
        }
        textView5.setText(result);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.alvolia_stats, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // rootView is null before onViewCreated and after onDestroyView, so a refresh happens only
        // while a view exists.
        View view = this.rootView;
        if (view != null) {
            updateStats(view);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Stored first, so onResume can refresh this view from now until onDestroyView.
        this.rootView = view;
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        TypefaceHolder typefaceHolder = TypefaceHolder.getInstance(getContext());
        TextView textView = (TextView) view.findViewById(R.id.stats_num_solved);
        // Labels and value fields use the text typeface. Only the reset control below gets the
        // button typeface.
        textView.setTypeface((Typeface) typefaceHolder.textTypeface);
        TextView textView2 = (TextView) view.findViewById(R.id.stats_num_solved_text);
        TypefaceHolder typefaceHolder2 = typefaceHolder;
        textView2.setTypeface((Typeface) typefaceHolder2.textTypeface);
        TextView textView3 = (TextView) view.findViewById(R.id.stats_solved_without_help);
        textView3.setTypeface((Typeface) typefaceHolder2.textTypeface);
        TextView textView4 = (TextView) view.findViewById(R.id.stats_best);
        textView4.setTypeface((Typeface) typefaceHolder2.textTypeface);
        TextView textView5 = (TextView) view.findViewById(R.id.stats_best_text);
        textView5.setTypeface((Typeface) typefaceHolder2.textTypeface);
        TextView textView6 = (TextView) view.findViewById(R.id.stats_best_text);
        textView6.setTypeface((Typeface) typefaceHolder2.textTypeface);
        TextView textView7 = (TextView) view.findViewById(R.id.stats_worst);
        textView7.setTypeface((Typeface) typefaceHolder2.textTypeface);
        TextView textView8 = (TextView) view.findViewById(R.id.stats_worst_text);
        textView8.setTypeface((Typeface) typefaceHolder2.textTypeface);
        TextView textView9 = (TextView) view.findViewById(R.id.stats_average);
        textView9.setTypeface((Typeface) typefaceHolder2.textTypeface);
        TextView textView10 = (TextView) view.findViewById(R.id.stats_average_text);
        textView10.setTypeface((Typeface) typefaceHolder2.textTypeface);
        TextView textView11 = (TextView) view.findViewById(R.id.stats_reset);
        // The reset control is the only view given a click listener here.
        textView11.setTypeface((Typeface) typefaceHolder.buttonTypeface);
        textView11.setOnClickListener(resetClickListener);
        // Fills the values immediately, so the screen never shows empty fields before onResume.
        updateStats(view);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that onResume stops updating a discarded view.
        this.rootView = null;
    }
}
