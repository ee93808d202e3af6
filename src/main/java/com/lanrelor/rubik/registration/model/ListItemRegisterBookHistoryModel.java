/*
 * Builds one history row's fields from the server's JSON; any missing key becomes an empty string.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * One registration in the user's history.
 */
public class ListItemRegisterBookHistoryModel {
    public String id;
    public String deptName;
    public String doctorName;
    public String date;

    public ListItemRegisterBookHistoryModel(JSONObject json) {
        id = json.optString("id");
        deptName = json.optString("dept_name");
        // The doctor's name is read from the key "doct_name".
        doctorName = json.optString("doct_name");
        // The date and source_view are joined with a space; if both keys are missing, the result
        // is " ".
        date = json.optString("date") + " " + json.optString("source_view");
    }
}
