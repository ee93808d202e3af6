/*
 * Parses one surgery application from JSON into the strings that an application row shows.
 */
package com.lanrelor.rubik.operation.model;

import org.json.JSONObject;

public class ListItemApplyModel {
    public String title;
    public String doctorName;
    public String caseNo;
    /**
     * Also passed on as "no" to open this application's schedule detail.
     */
    public String uniqueId;
    public String admissionId;
    public String applyTime;

    public ListItemApplyModel(JSONObject json) {
        title = json.optString("title");
        doctorName = json.optString("doctor_name");
        caseNo = json.optString("case_no");
        uniqueId = json.optString("unique_id");
        admissionId = json.optString("admission_id");
        applyTime = json.optString("apply_time");
    }
}
