/*
 * A lab report, read from one JSON object: header fields for names and times, plus the list of
 * result items. It is Serializable so that it can be handed between screens.
 */
package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zj.health.patient.utils.ParseUtil;

/**
 * A lab (assay) report (C001001): its header and its result items.
 */
public class PhysicalMircoAssayModel implements Serializable {
    /**
     * Holds an ArrayList of ListItemAssayItemModel, which are themselves Serializable, so the list
     * serializes along with the report.
     */
    public List<ListItemAssayItemModel> items;
    public String reportCode;
    public String assayName;
    public String sendName;
    public String auditName;
    public String sendTime;
    public String entryTime;
    public String auditTime;

    @SuppressWarnings("unchecked")
    public PhysicalMircoAssayModel(JSONObject json) {
        // Header fields use optString, so missing keys become empty strings.
        reportCode = json.optString("report_code");
        assayName = json.optString("assay_name");
        sendName = json.optString("send_name");
        auditName = json.optString("audit_name");
        sendTime = json.optString("send_time");
        entryTime = json.optString("entry_time");
        auditTime = json.optString("audit_time");
        // The items come from the "items" array, one ListItemAssayItemModel per entry, and are
        // added to the new ArrayList passed in.
        items = ParseUtil.parseList(new ArrayList<ListItemAssayItemModel>(), json.optJSONArray("items"),
                ListItemAssayItemModel.class);
    }
}
