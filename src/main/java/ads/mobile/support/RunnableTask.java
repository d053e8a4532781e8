/*
 * Runnable that hands its two stored objects to one of six static handlers picked by kind: dr2.a,
 * id1.a, ih.a, oc1.a, yh.a, and zp2.a for kind 5 and above. Kinds 0, 1 and 4 cast the first object
 * to wr2; the others cast it to qk1.
 */
package ads.mobile.support;

import ads_mobile_sdk.b21;
import ads_mobile_sdk.dr2;
import ads_mobile_sdk.id1;
import ads_mobile_sdk.oc1;
import ads_mobile_sdk.qk1;
import ads_mobile_sdk.wr2;
import ads_mobile_sdk.zp2;

public final class RunnableTask implements ActionRunnable {

    public final int kind;
    public final b21 first; 
    public final ActionData second;

    /**
     * kind comes last in the constructor; first and second must fit the casts for that kind, or
     * run throws ClassCastException.
     */
    public RunnableTask(b21 first, ActionData second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // kind selects which pair of objects is handed on
        switch (kind) {
            case 0:
                dr2.a((wr2) first, (dr2) second);
                break;
            case 1:
                id1.a((wr2) first, (id1) second);
                break;
            case 2:
                ads_mobile_sdk.ih.a((qk1) first, (ads_mobile_sdk.ih) second);
                break;
            case 3:
                oc1.a((qk1) first, (oc1) second);
                break;
            case 4:
                ads_mobile_sdk.yh.a((wr2) first, (ads_mobile_sdk.yh) second);
                break;
            default:
                zp2.a((qk1) first, (zp2) second);
                break;
        }
    }
}
