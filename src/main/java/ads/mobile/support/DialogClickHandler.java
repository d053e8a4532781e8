/*
 * Dialog click listener that carries the arguments for one of two click handlers and forwards them
 * with the clicked dialog and the button index. The presenter constructor sets kind 0 and routes
 * clicks to DialogPresenterActions. The report constructor sets kind 1 and routes clicks to
 * ReportDialogActions.
 */
package ads.mobile.support;

import ads_mobile_sdk.AdHost;
import ads_mobile_sdk.DialogPresenter;
import ads_mobile_sdk.DialogPresenterActions;
import ads_mobile_sdk.ReportDialog;
import ads_mobile_sdk.ReportDialogActions;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The three Object fields are shared by both forms. For kind 0 they hold the presenter,
     * activity and host; for kind 1 they hold the two Longs and the report dialog. The casts in
     * onClick therefore hold only because kind is set by the matching constructor.
     */
    public final Object subject;
    public final Object extra;
    public final Object target;

    public DialogClickHandler(String str, String str2, String str3, Long first, Long second, ReportDialog reportDialog) {
        this.kind = 1;
        this.s = str;
        this.impressionId = str2;
        this.impressionType = str3;
        this.subject = first;
        this.extra = second;
        this.target = reportDialog;
    }

    public final String impressionId;
    public final String impressionType;
    public final String s;

    public DialogClickHandler(DialogPresenter presenter, String str, String str2, String str3, Activity activity, AdHost host) {
        this.kind = 0;
        this.subject = presenter;
        this.s = str;
        this.impressionId = str2;
        this.impressionType = str3;
        this.extra = activity;
        this.target = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                DialogPresenterActions.handleClick((DialogPresenter) this.subject, this.s, this.impressionId, this.impressionType, (Activity) this.extra, (AdHost) this.target, dialogInterface, which);
                break;
            default:
                ReportDialogActions.handleClick(this.s, this.impressionId, this.impressionType, (Long) this.subject, (Long) this.extra, (ReportDialog) this.target, dialogInterface, which);
                break;
        }
    }
}
