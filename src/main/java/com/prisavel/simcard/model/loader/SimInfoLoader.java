/*
 * Gathers SIM card, network and device details from the system TelephonyManager into a sorted list
 * of labelled SIMValue rows. Each getter reads one TelephonyManager property and turns empty text
 * into null, and collectInfo adds a row only for non-null results. load() runs collectInfo on a
 * background thread through SimInfoLoadTask, which passes the list to the listener, so setListener
 * must be called first. The TelephonyManager is fetched once in the constructor and shared by all
 * getters.
 */
package com.prisavel.simcard.model.loader;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.prisavel.simcard.R;
import com.prisavel.simcard.data.source.ContactCallback;
import com.prisavel.simcard.data.source.ContactSource;
import com.prisavel.simcard.model.SIMValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimInfoLoader implements ContactSource {

    private Context context;
    /**
     * Obtained once from the context; every getter queries it afresh, so values reflect the state
     * at call time.
     */
    private TelephonyManager telephony;

    /**
     * Package-visible so SimInfoLoadTask can deliver results; stays null until setListener is
     * called.
     */
    ContactCallback listener;

    public SimInfoLoader(Context context) {
        this.context = context;
        telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private List sortValues(List values) {
        // The final order comes from SIMValue.compareWith through SimValueComparator, not from the
        // order in which rows are added.
        Collections.sort(values, new SimValueComparator(this));
        return values;
    }

    /**
     * Each getter is called twice, once for the null test and once for the value, so
     * TelephonyManager is queried twice per row. Labels come from string resources in the
     * context's locale.
     */
    final List collectInfo(){
        List result = new ArrayList();

        // getNetworkType never returns null, since unmatched types map to "UNKNOWN", so this row
        // is always present.
        if (getNetworkType() != null) {
            result.add(new SIMValue(context.getString(R.string.info_network_type), getNetworkType(), 0));
        }

        if (getNetworkOperatorName() != null) {
            result.add(new SIMValue(context.getString(R.string.info_network_name), getNetworkOperatorName(), 0));
        }

        if (getNetworkOperator() != null) {
            result.add(new SIMValue(context.getString(R.string.info_network_operator_code), getNetworkOperator(), 0));
        }

        if (getNetworkCountryIso() != null) {
            result.add(new SIMValue(context.getString(R.string.info_network_country), getNetworkCountryIso(), 0));
        }

        if (getDeviceId() != null) {
            result.add(new SIMValue(context.getString(R.string.info_imei), getDeviceId(), 5));
        }

        if (getVoiceMailNumber() != null) {
            result.add(new SIMValue(context.getString(R.string.info_voice_mail_number), getVoiceMailNumber(), 0));
        }

        if (getVoiceMailAlphaTag() != null) {
            result.add(new SIMValue(context.getString(R.string.info_voice_mail_id), getVoiceMailAlphaTag(), 0));
        }

        // getPhoneType returns null for any type other than GSM, CDMA or SIP, so the row is then
        // left out.
        if (getPhoneType() != null) {
            result.add(new SIMValue(context.getString(R.string.info_phone_type), getPhoneType(), 2));
        }

        if (getSimSerialNumber() != null ) {
            result.add(new SIMValue(context.getString(R.string.info_serial_number), getSimSerialNumber(), 3));
        }

        // Like the network type, the SIM state always yields text, so this row is always added.
        if (getSimState() != null) {
            result.add(new SIMValue(context.getString(R.string.info_state), getSimState(), 4));
        }

        if (getSimOperatorName() != null) {
            result.add(new SIMValue(context.getString(R.string.info_operator_name), getSimOperatorName(), 0));
        }

        if (getSimOperator() != null) {
            result.add(new SIMValue(context.getString(R.string.info_operator_code), getSimOperator(), 0));
        }

        if (getSimCountryIso() != null) {
            result.add(new SIMValue(context.getString(R.string.info_contry), getSimCountryIso(), 0));
        }

        if (getSubscriberId() != null) {
            result.add(new SIMValue(context.getString(R.string.info_imsi), getSubscriberId(), 0));
        }

        if (getPhoneNumber() != null) {
            result.add(new SIMValue(context.getString(R.string.info_number_phone), getPhoneNumber(), 6));
        }

        result = sortValues(result);

        return result;
    }

    @Override
    public void load() {
        // Returns at once; the list arrives later through the listener on the main thread.
        new SimInfoLoadTask(this).execute(new Void[0]);
    }

    @Override
    public void setListener(ContactCallback listener) {
        this.listener = listener;
    }

    public String getPhoneNumber() {
        // Null, empty or whitespace-only text gives null; otherwise the raw untrimmed value is
        // returned, so " 123" stays " 123".
        return telephony.getLine1Number()==null||telephony.getLine1Number().trim().equals("") ? null:telephony.getLine1Number();
    }

    public String getSimState() {
        String code = null;

        // Five states get names; every other state code falls to "UNKNOWN", so the result is never
        // null.
        switch (telephony.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                code = "ABSENT";
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                code = "NETWORK LOCKED";
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                code = "PIN REQUIRED";
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                code = "PUK REQUIRED";
                break;
            case TelephonyManager.SIM_STATE_READY:
                code = "READY";
                break;
            default:
                code = "UNKNOWN";
        }

        return code;
    }

    public String getSimSerialNumber(){
        return telephony.getSimSerialNumber()==null||telephony.getSimSerialNumber().trim().equals("") ? null:telephony.getSimSerialNumber();
    }

    public String getSimCountryIso(){
        // Only an exactly empty string becomes null here; a string of spaces is passed through,
        // unlike the blank tests in getPhoneNumber.
        return telephony.getSimCountryIso().equals("") ? null:telephony.getSimCountryIso();
    }


    public String getSimOperator() {
        return telephony.getSimOperator().equals("") ? null:telephony.getSimOperator();
    }

    public String getSimOperatorName() {
        return telephony.getSimOperatorName().equals("") ? null:telephony.getSimOperatorName();
    }

    public String getSubscriberId() {
        // Same blank test as getPhoneNumber: whitespace-only identifiers are treated as absent.
        return telephony.getSubscriberId()==null||telephony.getSubscriberId().trim().equals("") ? null:telephony.getSubscriberId();
    }

    public String getVoiceMailAlphaTag() {
        return telephony.getVoiceMailAlphaTag().equals("") ? null:telephony.getVoiceMailAlphaTag();
    }

    public String getVoiceMailNumber() {
        return telephony.getVoiceMailNumber()==null||telephony.getVoiceMailNumber().trim().equals("") ? null:telephony.getVoiceMailNumber();
    }

    public String getPhoneType() {
        String code = null;

        // Types other than the three named, such as no phone at all, give null so collectInfo
        // omits the row.
        switch (telephony.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:
                code = "GSM";
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                code = "CDMA";
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                code = "SIP";
                break;
            default:
                code = null;
        }

        return code;
    }

    public String getDeviceId() {
        // Blank device identifiers count as missing; the value itself is returned untrimmed.
        return telephony.getDeviceId()==null||telephony.getDeviceId().trim().equals("") ? null:telephony.getDeviceId();
    }

    public String getNetworkCountryIso(){
        // Exact-empty test only, as with the SIM-side country and operator getters.
        return telephony.getNetworkCountryIso().equals("") ? null:telephony.getNetworkCountryIso();
    }

    public String getNetworkOperator(){
        return telephony.getNetworkOperator().equals("") ? null:telephony.getNetworkOperator();
    }

    public String getNetworkOperatorName(){
        return telephony.getNetworkOperatorName().equals("") ? null:telephony.getNetworkOperatorName();
    }

    public String getNetworkType() {
        String code = null;

        // Fourteen network type constants are named; any other value, such as
        // NETWORK_TYPE_UNKNOWN, becomes "UNKNOWN".
        switch (telephony.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_CDMA:
                code = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                code = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                code = "EHRPD";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                code = "EVDO_0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                code = "EVDO_A";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                code = "EVDO_B";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                code = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                code = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                code = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                code = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                code = "IDEN";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                code = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                code = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                code = "1xRTT";
                break;
            default:
                code = "UNKNOWN";
        }

        return code;
    }
}
