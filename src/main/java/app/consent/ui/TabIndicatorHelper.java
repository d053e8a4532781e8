/*
 * Gathers several helpers in one class: a lazily created kind-0 singleton, a varint writer, a
 * binary search over newline-separated suffix rules, and tab-indicator geometry. The interface
 * methods a, apply, b and g all switch on the kind field fixed at construction, so one object
 * answers differently depending on its kind. The FieldDefs constructor always sets kind 7.
 * updateIndicator calls getIndicatorBounds for the current and the next tab, then interpolates the
 * drawable's horizontal edges between them and leaves its vertical bounds as they are.
 */
package app.consent.ui;

import ads_mobile_sdk.ct0;
import ads_mobile_sdk.el3;
import ads_mobile_sdk.em3;
import ads_mobile_sdk.fm3;
import ads_mobile_sdk.o92;

import android.animation.TimeInterpolator;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import ads.mobile.support.k5_2;
import ads.mobile.support.x0_2;

import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.n7;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.internal.measurement.t8;
import com.google.android.gms.internal.measurement.t9_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.u9_2;
import com.google.android.gms.internal.measurement.x8;
import com.google.android.gms.internal.measurement.y8;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.iabtcf.utils.FieldDefs;

import e6.m_2;

import f5.a0_2;
import f5.y_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

public class TabIndicatorHelper implements x0_2, b3.c_2, b3.e, y_2 {
    public static TabIndicatorHelper instance;
    /**
     * Selects the branch taken in a, apply, b and g; any value not listed in a switch falls to its
     * default.
     */
    public final int kind;

    public TabIndicatorHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Both FieldDefs arguments are ignored; only the kind is set.
     */
    public TabIndicatorHelper(FieldDefs flags, FieldDefs flags2) {
        this.kind = 7;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. It has kind 0, which
     * takes the default branch in every switch.
     */
    public static synchronized TabIndicatorHelper getInstance() {
        if (instance == null) {
            instance = new TabIndicatorHelper(0);
        }
        return instance;
    }

    public static fm3 createValue(final long value) {
        return fm3.a(new el3(value));
    }

    /**
     * Each loop pass takes the low bits of value with mask, then shifts value right by seven bits
     * unsigned. While bits remain, 0x80 is ORed in before the byte is written to stream.a, so only
     * the last byte lacks it.
     */
    public static void writeVarint(long value, final em3 stream, final boolean zigzag) throws IOException {
        final long[] constants = {2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L};
        final long first = constants[0];
        final long mask = (~first & constants[1] | constants[2]) + (first & constants[3] | constants[4]) - constants[5] + constants[6] ^ constants[7] % constants[8];
        final int shift = k5_2.c(1027101999, 1121861623, 2097482120, 23637094) ^ 0x47a381c;
        // With zigzag, value becomes (2 * value) XOR (value >> 63). So -1 gives -2 ^ -1 = 1, and 1
        // gives 2 ^ 0 = 2, which keeps small magnitudes small.
        if (zigzag) {
            // ZigZag encoding for signed values
            value = value + value ^ value >> 63;
        }
        int count = 1;
        while (true) {
            final long low = value & mask;
            value >>>= 7;
            int more;
            // count starts at 1 and only grows, so the loop stops exactly when the shift has left
            // nothing. A value of 0 writes a single byte.
            if (value == 0L && count >= 0) {
                more = 0;
            } else {
                more = 1;
            }
            int out = (int) low;
            if (more != 0) {
                out = (out | 0x80) << shift >> shift;
            }
            final byte outByte = (byte) out;
            stream.a.write(outByte);
            if (more == 0) {
                return;
            }
            count++;
        }
    }

    // Binary search over newline-separated rules for the given labels.
    public static final String findSuffix(byte[] bytes, byte[][] rules, int labels) {
        byte[] label = {'*'};
        // bytes holds sorted lines, each ending in byte 10. The key is rules[labels], rules[labels
        // + 1] and so on, joined by dots. The matching line is returned decoded as UTF-8, or null
        // is returned when no line matches.
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid;
            // move back to the start of the line
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != 10; mid--) {}
            // mid stops on the newline before the line, or at -1 for the first line, so lineStart
            // is the line's first byte.
            int lineStart = mid + 1;
            int length = 1;
            int lineEnd;
            // Scans forward from the line's second byte for the closing newline, so the last line
            // must also end with one.
            while (true) {
                lineEnd = lineStart + length;
                if (bytes[lineEnd] == 10) {
                    break;
                }
                length++;
            }
            int lineLength = lineEnd - lineStart;
            int ruleIndex = labels;
            boolean expectDot = false;
            int ruleOffset = 0;
            int lineOffset = 0;
            int compareResult;
            while (true) {
                int matchingValue;
                // Once a label runs out, one '.' (46) is compared before the next label starts.
                // ruleOffset was set to -1, so the increment below brings it back to 0.
                if (expectDot) {
                    matchingValue = 46;
                    expectDot = false;
                } else {
                    byte ruleValue = rules[ruleIndex][ruleOffset];
                    byte[] sharedBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                    matchingValue = ruleValue & 0xff;
                }
                byte currentValue = bytes[lineStart + lineOffset];
                byte[] sharedBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                // Positive when the key byte sorts after the line byte, with both bytes taken as
                // unsigned.
                compareResult = matchingValue - (currentValue & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineOffset++;
                ruleOffset++;
                if (lineOffset == lineLength) {
                    break;
                }
                if (rules[ruleIndex].length != ruleOffset) {
                    continue;
                }
                if (ruleIndex == rules.length - 1) {
                    break;
                }
                ruleIndex++;
                ruleOffset = -1;
                expectDot = true;
            }
            // A positive difference moves the search past this line; a negative one falls through
            // to high = mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On a tie, the loop stopped at the end of the line or of the last label. The
                // lengths still left then decide the order, with labels counted without their
                // dots.
                int lineRemaining = lineLength - lineOffset;
                int ruleRemaining = rules[ruleIndex].length - ruleOffset;
                ruleIndex++;
                int ruleCount = rules.length;
                for (; ruleIndex < ruleCount; ruleIndex++) {
                    ruleRemaining += rules[ruleIndex].length;
                }
                // Labels {"a","b"} against the line "a.b" match through the inserted dot, leave 0
                // and 0, and return "a.b". Against "a", the line ends with one key byte left, so
                // the search moves higher; against "a.b.c", the line is longer, so it moves lower.
                if (ruleRemaining >= lineRemaining) {
                    if (ruleRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        return new String(bytes, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    /**
     * A null view yields an empty RectF. For an m_2 tab, the bounds are centred on the view, and
     * content narrower than 24 dp is widened to that value.
     */
    public static RectF getIndicatorBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        // Full-width indicators, and views that are not m_2, use the view's own edges from the
        // final return.
        if (!tabLayout.isTabIndicatorFullWidth() && (view instanceof m_2)) {
            m_2 tabView = (m_2) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // With tab edges 100 and 300, content width 30 and 24 dp equal to 48 px, the width
            // becomes 48 and the bounds run from 176 to 224.
            int minWidth = (int) ViewUtils.dpToPx(tabView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = tabView.getLeft();
            int right = tabView.getRight();
            int centerX = (left + right) / 2;

            int top = tabView.getTop();
            int bottom = tabView.getBottom();
            int centerY = (top + bottom) / 2;
            int halfWidth = contentWidth / 2;
            int height;

            height = centerY - contentHeight / 2;
            // contentWidth is reused here to hold half the content height, so the bottom edge is
            // centerY plus that half.
            contentWidth = contentHeight / 2;

            return new RectF(centerX - halfWidth, height, centerX + halfWidth, contentWidth + centerY);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    // Maps an enum number to its value.
    @Override
    public Object a(final int number) {
        // Kind 3 looks up o92 and falls back to USER_POPULATION_UNSPECIFIED. Every other kind maps
        // only 0 to TAG_UNKNOWN and any other number to UNRECOGNIZED.
        switch (this.kind) {
            case 3: {
                o92 value = o92.a(number);
                return value == null ? o92.USER_POPULATION_UNSPECIFIED : value;
            }
            default: {
                ct0 statePolicy = (number != 0) ? null : ct0.TAG_UNKNOWN;
                return statePolicy == null ? ct0.UNRECOGNIZED : statePolicy;
            }
        }
    }

    @Override
    public Object apply() {
        // No branch returns a value: throw null raises a NullPointerException, and kind 6 first
        // touches a FieldDefs constant.
        switch (this.kind) {
            case 6: {
                FieldDefs.PPTC_NUM_CUSTOM_PURPOSES.getClass();
                throw null;
            }
            default:
                throw null;
        }
    }

    @Override
    public boolean b() {
        // True only for kinds 6 and 7; kind 7 is the value the FieldDefs constructor sets.
        switch (this.kind) {
            case 6: {
                return true;
            }
            case 7: {
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public Object g() {
        // Each listed kind reads one flag's b() value from its own holder. Kinds 21, 25, 27 and 28
        // narrow a Long to int, and the default returns a String.
        switch (this.kind) {
            case 12: {
                List flagList = a0_2.a;
                r7_2 provider = (r7_2) q7_2.b.a.a;
                Boolean flags = (Boolean) s7_2.b.b();
                // getClass() throws a NullPointerException when the Boolean is null, so these
                // branches never return null.
                flags.getClass();
                return flags;
            }
            case 13: {
                List flagList = a0_2.a;
                r7_2 provider = (r7_2) q7_2.b.a.a;
                Boolean flags = (Boolean) s7_2.c.b();
                flags.getClass();
                return flags;
            }
            case 14: {
                List flagList = a0_2.a;
                t9_2 provider = (t9_2) s9_2.b.a.a;
                Boolean flags = (Boolean) u9_2.a.b();
                flags.getClass();
                return flags;
            }
            case 15: {
                List flagList = a0_2.a;
                o7_2 provider = (o7_2) n7.b.a.a;
                Boolean flags = (Boolean) p7_2.b.b();
                flags.getClass();
                return flags;
            }
            case 16: {
                List flagList = a0_2.a;
                j9_2.b.get();
                Boolean flags = (Boolean) l9_2.g.b();
                flags.getClass();
                return flags;
            }
            case 17: {
                List flagList = a0_2.a;
                j9_2.b.get();
                Boolean flags = (Boolean) l9_2.h.b();
                flags.getClass();
                return flags;
            }
            case 18: {
                List flagList = a0_2.a;
                j9_2.b.get();
                Boolean flags = (Boolean) l9_2.d.b();
                flags.getClass();
                return flags;
            }
            case 19: {
                List flagList = a0_2.a;
                t6_2 provider = (t6_2) s6_2.b.a.a;
                Boolean flags = (Boolean) u6_2.a.b();
                flags.getClass();
                return flags;
            }
            case 20: {
                List flagList = a0_2.a;
                r8_2.b.get();
                Boolean flags = (Boolean) t8.a.b();
                flags.getClass();
                return flags;
            }
            case 21: {
                List flagList = a0_2.a;
                b7_2.b.get();
                // The cast to int keeps only the low 32 bits of the Long.
                return (int) ((Long) d7_2.k0.b()).longValue();
            }
            case 22: {
                List flagList = a0_2.a;
                r8_2.b.get();
                Boolean flags = (Boolean) t8.c.b();
                flags.getClass();
                return flags;
            }
            case 23: {
                List flagList = a0_2.a;
                y8 provider = (y8) x8.b.a.a;
                Boolean flags = (Boolean) z8_2.a.b();
                flags.getClass();
                return flags;
            }
            case 24: {
                // Kinds 24 and 26 skip the a0_2.a read that the other branches perform.
                i7_2 provider = (i7_2) h7_2.b.a.a;
                Boolean flags = (Boolean) j7_2.a.b();
                flags.getClass();
                return flags;
            }
            case 25: {
                List flagList = a0_2.a;
                b7_2.b.get();
                return (int) ((Long) d7_2.i0.b()).longValue();
            }
            case 26: {
                g8_2 provider = (g8_2) f8_2.b.a.a;
                Boolean flags = (Boolean) h8_2.a.b();
                flags.getClass();
                return flags;
            }
            case 27: {
                List flagList = a0_2.a;
                b7_2.b.get();
                return (int) ((Long) d7_2.h0.b()).longValue();
            }
            case 28: {
                List flagList = a0_2.a;
                b7_2.b.get();
                return (int) ((Long) d7_2.p.b()).longValue();
            }
            default: {
                List flagList = a0_2.a;
                b7_2.b.get();
                return (String) d7_2.J.b();
            }
        }
    }

    public void updateIndicator(TabLayout tabLayout, View view, View nextView, float fraction, Drawable drawable) {

        // Bounds are computed for both views. A null nextView yields an empty RectF, so the edges
        // move toward 0.
        RectF indicatorBounds = getIndicatorBounds(tabLayout, view);
        RectF indicatorBounds2 = getIndicatorBounds(tabLayout, nextView);
        int left = (int) indicatorBounds.left;
        int nextLeft = (int) indicatorBounds2.left;
        TimeInterpolator interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
        // fraction 0 keeps the current tab's left edge and fraction 1 reaches the next tab's. With
        // lefts 100 and 300 and fraction 0.25, newLeft is 150.
        int newLeft = Math.round((nextLeft - left) * fraction) + left;

        int top = drawable.getBounds().top;
        int right = (int) indicatorBounds.right;
        // The right edge is interpolated the same way, while top and bottom are kept from the
        // drawable's current bounds.
        drawable.setBounds(newLeft, top, Math.round(fraction * ((int) indicatorBounds2.right - right)) + right, drawable.getBounds().bottom);

    }
}
