/*
 * Turns a vendor list's consent state into IAB TCF v2 preference values. It writes fixed CMP
 * fields, then a TC string built with the iabtcf encoder from purpose and vendor consents and
 * legitimate interests, with every listed vendor disclosed. It also writes matching bit strings
 * and an additional-consent string for the googleVendors entries. It reads the static prefs and
 * language of ConsentPrompt and the list's ConsentStateMachine, and it registers purpose ids in
 * that machine as a side effect. The final apply writes the editor's pending edits.
 */
package app.consent;

import android.content.SharedPreferences;

import app.prefs.AppPrefs;

import com.iabtcf.encoder.TCStringEncoder;

import consent.Purpose;
import consent.Vendor;
import consent.VendorList;

import java.time.Instant;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;

public final class ConsentUpdateTask implements Runnable {
    public final int consentScreen;
    /**
     * When true, every googleVendors entry counts as consented whatever the state machine says,
     * and it is stored under MCP_ACC_ALL.
     */
    public final boolean allowAll;
    public final VendorList source;

    public ConsentUpdateTask(VendorList vendorList, int consentScreen, boolean allowAll) {
        this.source = vendorList;
        this.consentScreen = consentScreen;
        this.allowAll = allowAll;
    }

    @Override
    public final void run() {
        // When ConsentPrompt.prefs is null nothing is written and the task ends.
        AppPrefs prefs = ConsentPrompt.prefs;
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.editor;
        prefs.putInt("IABTCF_CmpSdkID", 414);
        prefs.putInt("IABTCF_CmpSdkVersion", 3);
        prefs.putString("IABTCF_PublisherCC", "BG");
        prefs.putInt("IABTCF_PolicyVersion", 5);
        prefs.putInt("IABTCF_gdprApplies", 1);
        prefs.putInt("IABTCF_UseNonStandardStacks", 0);
        prefs.putInt("IABTCF_PurposeOneTreatment", 0);
        TCStringEncoder.Builder model = TCStringEncoder.newBuilder();
        // Holds milliseconds; the encoder writes them as deciseconds, so 12,345 ms becomes 123.
        LongBitSet now = new LongBitSet(System.currentTimeMillis());
        model.version(2);
        model.tcfPolicyVersion(5);
        // created and lastUpdated use the same instant.
        model.created(Instant.ofEpochMilli(now.value));
        model.lastUpdated(Instant.ofEpochMilli(now.value));
        model.cmpId(414);
        model.cmpVersion(3);
        model.consentScreen(consentScreen);
        model.consentLanguage(ConsentPrompt.language);
        VendorList vendorList = source;
        int listVersion = vendorList.version;
        ConsentStateMachine stateMachine = vendorList.consentHelper;
        model.vendorListVersion(listVersion);
        model.isServiceSpecific(true);
        model.publisherCC("BG");
        // Each bit goes both into the model, for the TC string, and into a local BitSet converted
        // by ConsentPrompt.bitString for the plain preference strings.
        BitSet purposeConsents = new BitSet();
        // The purpose at index 1 is checked under type-1 key 1 directly, so it is not registered
        // in pendingIds.
        int firstPurposeId = vendorList.purposes[1].id;
        if (stateMachine.isEnabled(ConsentStateMachine.encode(1, 1L))) {
            model.addPurposesConsent(firstPurposeId);
            purposeConsents.set(firstPurposeId);
        }
        int length = ((Purpose[]) vendorList.stack.content).length;
        for (int i = 0; i < length; i++) {
            int purposeId = ((Purpose[]) vendorList.stack.content)[i].id;
            // keyForId adds each stack purpose id to the state machine's pending list, skipping
            // repeats, before reading it.
            if (stateMachine.isEnabled(stateMachine.keyForId(purposeId))) {
                model.addPurposesConsent(purposeId);
                purposeConsents.set(purposeId);
            }
        }
        String purposeConsentBits = ConsentPrompt.bitString(purposeConsents);
        BitSet purposeInterests = new BitSet();
        int purposeCount = ((Purpose[]) vendorList.stack.content).length;
        for (int i = 0; i < purposeCount; i++) {
            int purposeId = ((Purpose[]) vendorList.stack.content)[i].id;
            // Purposes 1 and 3 to 6 never take a legitimate interest.
            if ((1 << purposeId & 0x7a) == 0 && stateMachine.isEnabled(ConsentStateMachine.encode(2, purposeId))) {
                model.addPurposesLITransparency(purposeId);
                purposeInterests.set(purposeId);
            }
        }
        String purposeInterestBits = ConsentPrompt.bitString(purposeInterests);
        BitSet vendorConsents = new BitSet();
        BitSet vendorInterests = new BitSet();
        ArrayList vendors = vendorList.vendors;
        int size = vendors.size();
        for (int i = 0; i < size; i++) {
            Vendor vendor = (Vendor) vendors.get(i);
            // State is looked up by list position i but recorded under vendor.id. A vendor with no
            // purposes never gets consent, and one with no legitimate-interest purposes never gets
            // a legitimate interest.
            if (vendor.purposeIds != 0 && stateMachine.isEnabled(ConsentStateMachine.encode(4, i))) {
                int vendorId = vendor.id;
                model.addVendorConsent(vendorId);
                vendorConsents.set(vendor.id);
            }
            if (vendor.legIntIds != 0 && stateMachine.isEnabled(ConsentStateMachine.encode(5, i))) {
                int vendorId = vendor.id;
                model.addVendorLegitimateInterest(vendorId);
                vendorInterests.set(vendor.id);
            }
        }
        String vendorConsentBits = ConsentPrompt.bitString(vendorConsents);
        String vendorInterestBits = ConsentPrompt.bitString(vendorInterests);
        BitSet disclosedVendors = new BitSet();
        ArrayList allVendors = vendorList.vendors;
        int vendorCount = allVendors.size();
        // Disclosure covers every vendor in the list, consented or not.
        for (int i2 = 0; i2 < vendorCount; i2++) {
            Vendor vendor = (Vendor) allVendors.get(i2);
            int vendorId = vendor.id;
            model.addDisclosedVendors(vendorId);
            disclosedVendors.set(vendor.id);
        }
        String disclosedVendorBits = ConsentPrompt.bitString(disclosedVendors);
        // Core and disclosed-vendors segments joined by "."; the publisher segment is left out
        // because no publisher purposes are set.
        String tcString = model.encode();
        prefs.putString("IABTCF_TCString", tcString);
        ArrayList googleVendors = vendorList.googleVendors;
        int googleVendorCount = googleVendors.size();
        ArrayList consented = new ArrayList();
        ArrayList declined = new ArrayList();
        for (int i3 = 0; i3 < googleVendorCount; i3++) {
            boolean cond = true;
            // The offset of 10000 keeps these keys apart from vendor positions, and
            // isVendorEnabled resolves ids from 10000 up by its own rules.
            if (!allowAll && !stateMachine.isEnabled(ConsentStateMachine.encode(4, i3 + 10000))) {
                cond = false;
            }
            if (cond) {
                consented.add(((Vendor) googleVendors.get(i3)).id);
            } else {
                declined.add(((Vendor) googleVendors.get(i3)).id);
            }
        }
        Collections.sort(consented);
        Collections.sort(declined);
        // Consented [5, 9] and declined [7] give "2~5.9~dv.7". With nothing declined it ends
        // "~dv.", and with nothing consented it reads "2~~dv.7".
        StringBuilder sb1 = new StringBuilder();
        sb1.append("2~");
        int consentedCount = consented.size();
        for (int i4 = 0; i4 < consentedCount; i4++) {
            int vendorId = ((Integer) consented.get(i4)).intValue();
            // Length 2 means only "2~" is present, so the separator goes only between ids.
            if (sb1.length() > 2) {
                sb1.append(".");
            }
            sb1.append(vendorId);
        }
        sb1.append("~dv");
        int declinedCount = declined.size();
        for (int i6 = 0; i6 < declinedCount; i6++) {
            int vendorId = ((Integer) declined.get(i6)).intValue();
            sb1.append(".");
            sb1.append(vendorId);
        }
        if (declined.isEmpty()) {
            sb1.append(".");
        }
        prefs.putString("IABTCF_AddtlConsent", sb1.toString());
        prefs.putString("IABTCF_PurposeConsents", purposeConsentBits);
        prefs.putString("IABTCF_PurposeLegitimateInterests", purposeInterestBits);
        prefs.putString("IABTCF_VendorConsents", vendorConsentBits);
        prefs.putString("IABTCF_VendorLegitimateInterests", vendorInterestBits);
        prefs.putString("IABTCF_DisclosedVendors", disclosedVendorBits);
        editor.putBoolean("MCP_ACC_ALL", allowAll);
        // Days since the epoch: 172,800,000 ms divided by 86,400,000 gives 2.
        prefs.putInt("MCP_ON", (int) (System.currentTimeMillis() / 86400000L));
        editor.apply();
    }
}
