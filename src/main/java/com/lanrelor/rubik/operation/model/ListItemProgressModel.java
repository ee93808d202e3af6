/*
 * Parses one surgery progress record from JSON into four display strings, each of which is empty
 * when its key is absent.
 */
package com.lanrelor.rubik.operation.model;

import org.json.JSONObject;

public class ListItemProgressModel {
    public String operationName;
    public String caseNo;
    public String uniqueId;
    public String progress;

    public ListItemProgressModel(JSONObject json) {
        operationName = json.optString("operation_name");
        caseNo = json.optString("case_no");
        uniqueId = json.optString("unique_id");
        progress = json.optString("progress");
    }
}
