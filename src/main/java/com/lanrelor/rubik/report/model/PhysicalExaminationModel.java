/*
 * An examination report read from JSON. It is Serializable so that a tapped row can be passed
 * whole to the report screen.
 */
package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An examination report (C001002).
 */
public class PhysicalExaminationModel implements Serializable {
    public String checkDoctor;
    public String reportCode;
    public String reportName;
    public String reportDate;
    public String result;
    public String conclusion;

    /**
     * Each field comes from its snake_case key; missing keys become empty strings rather than
     * null.
     */
    public PhysicalExaminationModel(JSONObject json) {
        checkDoctor = json.optString("check_doctor");
        reportCode = json.optString("report_code");
        reportName = json.optString("report_name");
        reportDate = json.optString("report_date");
        result = json.optString("result");
        conclusion = json.optString("conclusion");
    }
}
