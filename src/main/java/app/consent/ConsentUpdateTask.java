package app.consent;

import android.content.SharedPreferences;

import app.bits.BitSetSequence;
import app.bits.EncodingField;
import app.bits.IntSequence;
import app.core.VendorSectionEncoder;
import app.prefs.AppPrefs;
import app.tcf.ConsentModel;
import app.tcf.ConsentSegments;
import app.tcf.MicroBuffer;

import com.google.android.gms.internal.measurement.e5_2;

import consent.Purpose;
import consent.Vendor;
import consent.VendorList;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;

public final class ConsentUpdateTask implements Runnable {
    public final int version;
    public final boolean allowAll;
    public final VendorList source;

    public ConsentUpdateTask(VendorList vendorList, int version, boolean allowAll) {
        this.source = vendorList;
        this.version = version;
        this.allowAll = allowAll;
    }

    /**
     * Writes the TCF preference keys, a TC string and an additional-consent string from the state
     * machine of source.
     */
    @Override
    public final void run() {
        // When e5_2.e is null nothing is written and the task ends.
        AppPrefs prefs = e5_2.e;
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
        ConsentModel model = new ConsentModel();
        // Holds milliseconds; the encoders below write value / 100, so 12,345 ms becomes 123.
        LongBitSet now = new LongBitSet(System.currentTimeMillis());
        model.version = 2;
        model.policyVersion = 5;
        model.created = now;
        model.lastUpdated = now;
        model.cmpId = 414;
        model.cmpVersion = 3;
        model.consentScreen = version;
        model.consentLanguage = ConsentModel.checkString(e5_2.b, EncodingField.CORE_CONSENT_LANGUAGE);
        VendorList vendorList = source;
        int listVersion = vendorList.version;
        ConsentStateMachine stateMachine = vendorList.consentHelper;
        model.vendorListVersion = listVersion;
        model.serviceSpecific = true;
        model.publisherCountryCode = ConsentModel.checkString("BG", EncodingField.CORE_PUBLISHER_CC);
        // Each bit goes both into the model, for the TC string, and into a local BitSet converted
        // by e5_2.c for the plain preference strings.
        BitSet purposeConsents = new BitSet();
        // Needs at least two entries in purposes; the purpose at index 1 follows key (1, 1).
        int firstPurposeId = vendorList.purposes[1].id;
        if (stateMachine.isEnabled(ConsentStateMachine.encode(1, 1L))) {
            ((BitSet) model.purposesConsent.bits).set(firstPurposeId);
            purposeConsents.set(firstPurposeId);
        }
        int length = ((Purpose[]) vendorList.stack.items).length;
        for (int i = 0; i < length; i++) {
            int purposeId = ((Purpose[]) vendorList.stack.items)[i].id;
            // keyForId also registers each purpose id in pendingIds, so later master toggles in
            // the state machine cover these purposes.
            if (stateMachine.isEnabled(stateMachine.keyForId(purposeId))) {
                ((BitSet) model.purposesConsent.bits).set(purposeId);
                purposeConsents.set(purposeId);
            }
        }
        String purposeConsentBits = e5_2.c(purposeConsents);
        BitSet purposeInterests = new BitSet();
        int purposeCount = ((Purpose[]) vendorList.stack.items).length;
        for (int i = 0; i < purposeCount; i++) {
            int purposeId = ((Purpose[]) vendorList.stack.items)[i].id;
            // Purposes 1 and 3 to 6 never take a legitimate interest.
            if ((1 << purposeId & 0x7a) == 0 && stateMachine.isEnabled(ConsentStateMachine.encode(2, purposeId))) {
                ((BitSet) model.purposesLegitimateInterest.bits).set(purposeId);
                purposeInterests.set(purposeId);
            }
        }
        String purposeInterestBits = e5_2.c(purposeInterests);
        BitSet vendorConsents = new BitSet();
        BitSet vendorInterests = new BitSet();
        ArrayList vendors = vendorList.vendors;
        int size = vendors.size();
        for (int i = 0; i < size; i++) {
            Vendor vendor = (Vendor) vendors.get(i);
            // Type-4 and type-5 keys use the list index i, while the bits are set at vendor.id;
            // vendors with no purpose or legitimate-interest ids are never set.
            if (vendor.purposeIds != 0 && stateMachine.isEnabled(ConsentStateMachine.encode(4, i))) {
                int vendorId = vendor.id;
                ((BitSet) model.vendorConsent.bits).set(vendorId);
                vendorConsents.set(vendor.id);
            }
            if (vendor.legIntIds != 0 && stateMachine.isEnabled(ConsentStateMachine.encode(5, i))) {
                int vendorId = vendor.id;
                ((BitSet) model.vendorLegitimateInterest.bits).set(vendorId);
                vendorInterests.set(vendor.id);
            }
        }
        String vendorConsentBits = e5_2.c(vendorConsents);
        String vendorInterestBits = e5_2.c(vendorInterests);
        BitSet disclosedVendors = new BitSet();
        ArrayList allVendors = vendorList.vendors;
        int vendorCount = allVendors.size();
        // Every listed vendor is marked disclosed, regardless of consent.
        for (int i2 = 0; i2 < vendorCount; i2++) {
            Vendor vendor = (Vendor) allVendors.get(i2);
            int vendorId = vendor.id;
            ((BitSet) model.vendorsDisclosed.bits).set(vendorId);
            disclosedVendors.set(vendor.id);
        }
        String disclosedVendorBits = e5_2.c(disclosedVendors);
        String tcString;
        // model.version is set to 2 above, so the segmented string below is built.
        int modelVersion = model.version;
        if (modelVersion == 1) {
            if (modelVersion != 1) {
                throw new IllegalArgumentException("version must be 1: " + model.version);
            }
            LongBitSet created = model.created;
            LongBitSet lastUpdated = model.lastUpdated;
            int cmpId = model.cmpId;
            int cmpVersion = model.cmpVersion;
            int consentScreen = model.consentScreen;
            String language = model.consentLanguage;
            int vendorListVersion = model.vendorListVersion;
            BitSetSequence purposesAllowed = model.purposesConsent.toSequence();
            BitSetSequence vendorsAllowed = model.vendorConsent.toSequence();
            MicroBuffer mb = new MicroBuffer(0);
            mb.writeField(modelVersion, EncodingField.V1_VERSION);
            mb.writeField(created.value / 100L, EncodingField.V1_CREATED);
            mb.writeField(lastUpdated.value / 100L, EncodingField.V1_LAST_UPDATED);
            mb.writeField(cmpId, EncodingField.V1_CMP_ID);
            mb.writeField(cmpVersion, EncodingField.V1_CMP_VERSION);
            mb.writeField(consentScreen, EncodingField.V1_CONSENT_SCREEN);
            mb.writeLetters(language);
            mb.writeField(vendorListVersion, EncodingField.V1_VENDOR_LIST_VERSION);
            mb.writeSequence(purposesAllowed, EncodingField.V1_PURPOSES_ALLOW);
            VendorSectionEncoder vendorEncoder = new VendorSectionEncoder();
            vendorEncoder.add(vendorsAllowed);
            mb.appendBits(vendorEncoder.encode(true));
            tcString = mb.encode();
        } else {
            ConsentSegments segments = new ConsentSegments(model);
            MicroBuffer core = new MicroBuffer(0);
            core.writeField(segments.version, EncodingField.CORE_VERSION);
            core.writeField(segments.created.value / 100L, EncodingField.CORE_CREATED);
            core.writeField(segments.lastUpdated.value / 100L, EncodingField.CORE_LAST_UPDATED);
            core.writeField(segments.cmpId, EncodingField.CORE_CMP_ID);
            core.writeField(segments.cmpVersion, EncodingField.CORE_CMP_VERSION);
            core.writeField(segments.consentScreen, EncodingField.CORE_CONSENT_SCREEN);
            core.writeLetters(segments.consentLanguage);
            core.writeField(segments.vendorListVersion, EncodingField.CORE_VENDOR_LIST_VERSION);
            core.writeField(segments.policyVersion, EncodingField.CORE_TCF_POLICY_VERSION);
            core.writeBoolean(segments.serviceSpecific);
            // Single zero bits here and at the later writeBits hold fixed positions in the core
            // layout; dropping one shifts every later field.
            core.writeBits(1, 0L);
            core.writeSequence(segments.specialFeatureOptIns, EncodingField.CORE_SPECIAL_FEATURE_OPT_INS);
            core.writeSequence(segments.purposesConsent, EncodingField.CORE_PURPOSES_CONSENT);
            core.writeSequence(segments.purposesLegitimateInterest, EncodingField.CORE_PURPOSES_LI_TRANSPARENCY);
            core.writeBits(1, 0L);
            core.writeLetters(segments.publisherCountryCode);
            VendorSectionEncoder consentEncoder = new VendorSectionEncoder();
            consentEncoder.add(segments.vendorConsent);
            core.appendBits(consentEncoder.encode(false));
            VendorSectionEncoder interestEncoder = new VendorSectionEncoder();
            interestEncoder.add(segments.vendorLegitimateInterest);
            core.appendBits(interestEncoder.encode(false));
            // The restriction count is written even when zero.
            core.writeField(segments.publisherRestrictions.size(), EncodingField.CORE_NUM_PUB_RESTRICTION);
            // Publisher restrictions are not supported; any entry fails with ClassCastException.
            for (Object restriction : segments.publisherRestrictions) {
                restriction.getClass();
                throw new ClassCastException();
            }
            String coreSegment = core.encode();
            String segmentTypeTwo = segments.encodeSegment(2);
            String segmentTypeThree = segments.encodeSegment(3);
            String publisherSegment;
            IntSequence pubConsent = segments.publisherPurposesConsent;
            IntSequence pubInterest = segments.publisherPurposesLegitimateInterest;
            int customCount = segments.customPurposeCount;
            // With no publisher purposes and no custom purposes the publisher segment is empty and
            // left out of the joined string.
            if (pubConsent.isEmpty() && pubInterest.isEmpty() && customCount == 0) {
                publisherSegment = "";
            } else {
                MicroBuffer micro = new MicroBuffer(0);
                micro.writeField(3, EncodingField.PPTC_SEGMENT_TYPE);
                micro.writeSequence(pubConsent, EncodingField.PPTC_PUB_PURPOSES_CONSENT);
                micro.writeSequence(pubInterest, EncodingField.PPTC_PUB_PURPOSES_LI_TRANSPARENCY);
                micro.writeField(customCount, EncodingField.PPTC_NUM_CUSTOM_PURPOSES);
                micro.writeFixed(segments.customPurposesConsent, customCount);
                micro.writeFixed(segments.customPurposesLegitimateInterest, customCount);
                publisherSegment = micro.encode();
            }
            String[] parts = { coreSegment, segmentTypeTwo, segmentTypeThree, publisherSegment };
            StringBuilder sb = new StringBuilder();
            // Null or empty parts are skipped and the rest joined by "." in this fixed order, so
            // core and publisher alone give "core.publisher".
            for (int i3 = 0; i3 < 4; i3++) {
                String part = parts[i3];
                if (part == null) {
                    continue;
                } else if (part.isEmpty()) {
                    continue;
                } else {
                    if (sb.length() != 0) {
                        sb.append(".");
                    }
                }
                sb.append(part);
            }
            tcString = sb.toString();
        }
        prefs.putString("IABTCF_TCString", tcString);
        ArrayList googleVendors = vendorList.googleVendors;
        int googleVendorCount = googleVendors.size();
        ArrayList consented = new ArrayList();
        ArrayList declined = new ArrayList();
        for (int i3 = 0; i3 < googleVendorCount; i3++) {
            boolean cond = true;
            // Google vendors use type-4 keys offset by 10000, so they never index into the vendor
            // list; allowAll consents to all of them.
            if (!allowAll && !stateMachine.isEnabled(ConsentStateMachine.encode(4, i3 + 10000))) {
                cond = false;
            }
            if (cond) {
                consented.add(((Vendor) googleVendors.get(i3)).id);
            } else {
                declined.add(((Vendor) googleVendors.get(i3)).id);
            }
        }
        // Sorted so the string is stable: consented [12, 5] and declined [7] give "2~5.12~dv.7".
        Collections.sort(consented);
        Collections.sort(declined);
        StringBuilder sb1 = new StringBuilder();
        sb1.append("2~");
        int consentedCount = consented.size();
        for (int i4 = 0; i4 < consentedCount; i4++) {
            int vendorId = ((Integer) consented.get(i4)).intValue();
            // The prefix "2~" is two characters, so a separator is added only after the first id.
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
        // With no declined ids the string still ends in a dot: "2~~dv." when both lists are empty.
        if (declined.isEmpty()) {
            sb1.append(".");
        }
        prefs.putString("IABTCF_AddtlConsent", sb1.toString());
        prefs.putString("IABTCF_PurposeConsents", purposeConsentBits);
        prefs.putString("IABTCF_PurposeLegitimateInterests", purposeInterestBits);
        prefs.putString("IABTCF_VendorConsents", vendorConsentBits);
        prefs.putString("IABTCF_VendorLegitimateInterests", vendorInterestBits);
        prefs.putString("IABTCF_DisclosedVendors", disclosedVendorBits);
        // Written through the editor directly; apply() at the end commits asynchronously.
        editor.putBoolean("MCP_ACC_ALL", allowAll);
        // Stored as whole days since the epoch: 172,800,000 ms gives 2.
        prefs.putInt("MCP_ON", (int) (System.currentTimeMillis() / 86400000L));
        editor.apply();
    }
}
