/*
 * Parses one surgery schedule record from a JSON object into string fields that
 * OperationApplyDetailViewHolder displays.
 */
package com.lanrelor.rubik.operation.model;

import org.json.JSONObject;

/**
 * Every field is read with optString, so a missing key gives an empty string rather than null or
 * an exception.
 */
public class ListItemApplyDetailModel {
    public String caseNo;
    public String applyNo;
    public String roomNo;
    public String surgeon;
    public String anesthesiaMethod;
    public String anesthesiologist;
    public String anesthesiaAssistant;
    public String firstScrubNurse;
    public String secondScrubNurse;
    public String firstSupplyNurse;
    public String secondSupplyNurse;
    /**
     * This field is not displayed; the progress query link sends it as the "no" extra, which
     * OperationProgressActivity uses as the bed number.
     */
    public String bedNumber;

    public ListItemApplyDetailModel(JSONObject json) {
        caseNo = json.optString("case_no");
        applyNo = json.optString("apply_no");
        roomNo = json.optString("room_no");
        surgeon = json.optString("surgeon");
        anesthesiaMethod = json.optString("anesthesia_method");
        anesthesiologist = json.optString("anesthesiologist");
        anesthesiaAssistant = json.optString("anesthesia_assistant");
        firstScrubNurse = json.optString("first_scrub_nurse");
        secondScrubNurse = json.optString("second_scrub_nurse");
        firstSupplyNurse = json.optString("first_supply_nurse");
        secondSupplyNurse = json.optString("second_supply_nurse");
        bedNumber = json.optString("bed_number");
    }
}
