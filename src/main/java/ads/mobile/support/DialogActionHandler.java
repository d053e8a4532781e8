/*
 * Handles dialog button clicks for several dialogs: kind chooses the action and target holds the
 * object it acts on. Kind 0 forwards to he0.a. The rest act only on the positive button, which is
 * -1, except the last, which always reopens a level. Two shared stores are touched: the AppPrefs
 * singleton for statistics and the start offset, and a TaggedHolder whose data array caches level
 * states and whose source is the GameStateDatabase.
 */
package ads.mobile.support;

import ads_mobile_sdk.he0;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.palavras_cruzadas_diretas.GlobalApp;
import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;

import app.dialogs.ClearProgressDialogFragment;
import app.dialogs.ClearStatsDialogFragment;
import app.dialogs.OtherRequestDialogFragment;
import app.dialogs.DeleteDataDialogFragment;
import app.dialogs.AlvoliaSolvedDialogFragment;
import app.ui.StartLevelFragment;
import app.ui.StatsFragment;
import app.prefs.AppPrefs;
import app.prefs.LevelState;
import app.prefs.TaggedHolder;
import ui.alvolia.StartLevelAdapter;
import base.HostActivity;
import app.storage.BackgroundTask;
import app.storage.DispatchRunnable;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class DialogActionHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * kind must match the type stored in target; onClick casts target unchecked, so a mismatch
     * throws ClassCastException.
     */
    public DialogActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // Any button filtering is left to he0.a, which receives the counter, the dialog and
            // the button.
            case 0: {
                final AtomicInteger counter = (AtomicInteger) target;
                he0.a(counter, dialog, which);
                break;
            }
            case 1: {
                final DeleteDataDialogFragment self = (DeleteDataDialogFragment) target;
                if (which == -1) {
                    GlobalApp app;
                    final HostActivity activity = (HostActivity) self.getActivity();
                    if (activity != null) {
                        // A ClassCastException from this cast is caught and treated as having no
                        // GlobalApp, so the reset is skipped silently.
                        try {
                            app = (GlobalApp) activity.getApplication();
                        } catch (ClassCastException unused) {
                            app = null;
                        }
                        if (app != null) {
                            TaggedHolder session = app.appState.states;
                            // Everything below needs a live session; without one, neither the
                            // statistics nor the levels are reset.
                            if (session != null) {
                                AppPrefs prefs = AppPrefs.getInstance(activity);
                                // Same statistics reset as case 4: zero games and sum, -1 for best
                                // and worst, then save() before the offset change.
                                prefs.totalGames = 0;
                                prefs.bestGame = -1.0f;
                                prefs.worstGame = -1.0f;
                                prefs.sumGames = 0.0f;
                                prefs.save();
                                // Zeroes the start offset that case 3 reads back to scroll the
                                // level list.
                                prefs.setStartOffset(0, 0);
                                GameStateDatabase db = (GameStateDatabase) session.source;
                                // The cached states are nulled on this thread before
                                // DispatchRunnable 19 is queued on the database's query executor,
                                // so the cache is already empty while that job is pending.
                                Arrays.fill((LevelState[]) session.data, null);
                                db.queryExecutor.execute(new DispatchRunnable(19, db));
                                Intent intent = new Intent(activity.getBaseContext(), StartPage.class);
                                // setFlags replaces whatever flags the intent had, then addFlags
                                // ORs more in, so swapping these two calls would drop the first
                                // set before StartPage is started.
                                intent.setFlags(603979776);
                                intent.addFlags(268468224);
                                activity.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                final OtherRequestDialogFragment self = (OtherRequestDialogFragment) target;
                if (which == -1) {
                    final Context context = self.getContext();
                    if (context != null) {
                        app.util.Links.openContactMail(context);
                    }
                }
                break;
            }
            case 3: {
                final ClearProgressDialogFragment self = (ClearProgressDialogFragment) target;
                if (which == -1) {
                    StartPage activity = self.activity;
                    // Both the activity and its session are required; otherwise the confirmation
                    // does nothing.
                    if (activity != null && activity.gameSession != null) {
                        StartLevelFragment tmp;
                        StartLevelAdapter adapter;
                        tmp = activity.pagerAdapter.levelFragment;
                        // A missing level fragment or adapter skips only the refresh and scroll;
                        // the data clear below still runs.
                        if (tmp != null && (adapter = tmp.adapter) != null) {
                            // Redraws the cleared level items before the list is scrolled back to the
                            // stored offset.
                            adapter.notifyDataSetChanged();
                            View v = tmp.getView();
                            RecyclerView list;
                            if (v != null && (list = v.findViewById(R.id.start_level_list)) != null) {
                                // The offset is written as 0,0 and read back through a second
                                // getInstance call; the scroll runs only when the stored index is
                                // not -1234567.
                                AppPrefs prefs = AppPrefs.getInstance(tmp.getActivity());
                                prefs.setStartOffset(0, 0);
                                prefs = AppPrefs.getInstance(tmp.getActivity());
                                if (prefs.startOffsetIndex != -1234567) {
                                    ((GridLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(prefs.startOffsetIndex, prefs.startOffsetTop);
                                }
                            }
                        }
                        // Same level clear as case 1, but the statistics and the activity stack
                        // are left alone.
                        TaggedHolder session = activity.gameSession;
                        GameStateDatabase gdb = (GameStateDatabase) session.source;
                        Arrays.fill((LevelState[]) session.data, null);
                        gdb.queryExecutor.execute(new DispatchRunnable(19, gdb));
                    }
                }
                break;
            }
            case 4: {
                final ClearStatsDialogFragment self = (ClearStatsDialogFragment) target;
                // Clears the same statistics fields as case 1 without touching level data or the
                // start offset.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    StatsFragment fragment = self.statsHolder;
                    if (fragment != null) {
                        AppPrefs prefs = AppPrefs.getInstance(fragment.getContext());
                        prefs.totalGames = 0;
                        prefs.bestGame = -1.0f;
                        prefs.worstGame = -1.0f;
                        prefs.sumGames = 0.0f;
                        prefs.save();
                        // The counters are redrawn only while the fragment still holds its root
                        // view.
                        View view = fragment.rootView;
                        if (view != null) {
                            fragment.updateStats(view);
                        }
                    }
                }
                break;
            }
            default: {
                // Any kind from 5 upward lands here.
                final AlvoliaSolvedDialogFragment self = (AlvoliaSolvedDialogFragment) target;
                if (which == -1) {
                    StartPage activity = (StartPage) self.getActivity();
                    if (activity != null) {
                        GameStateDatabase db;
                        TaggedHolder session = activity.gameSession;
                        db = activity.gameStateDb;
                        // Without a session or database the reset is skipped, yet the level is
                        // still opened below.
                        if (session != null && db != null) {
                            // Zeroes the level's masks and fill part on the cached entry, then
                            // queues BackgroundTask 14 with a new LevelState built from that
                            // entry.
                            LevelState ls = session.getOrCreate(self.alvoliaId);
                            ls.questionMask = 0L;
                            ls.lowCellMask = 0L;
                            ls.highCellMask = 0L;
                            ls.fillPart = 0;
                            ls = new LevelState(session.getOrCreate(self.alvoliaId));
                            db.queryExecutor.execute(new BackgroundTask(14, db, ls));
                        }
                    }
                    // getActivity is read again and cast to StartPage; a host of another type
                    // throws ClassCastException.
                    final HostActivity host = (HostActivity) self.getActivity();
                    if (host != null) {
                        StartPage casted = (StartPage) host;
                        casted.openLevel(self.alvoliaId);
                    }
                } else {
                    final HostActivity activity = (HostActivity) self.getActivity();
                    if (activity != null) {
                        StartPage casted = (StartPage) activity;
                        casted.openLevel(self.alvoliaId);
                    }
                }
                break;
            }
        }
    }
}
