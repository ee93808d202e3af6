/*
 * Holds one doctor's profile fields copied from a JSON object. With null input every field stays
 * null; otherwise a missing key becomes an empty string through optString.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterDoctorModel {
    public String deptName;
    public String deptId;
    public String doctorId;
    public String doctorName;
    public String sex;
    public String education;
    public String technicalTitle;
    public String resume;
    public String photo;

    public ListItemRegisterDoctorModel(JSONObject json) {
        if (json != null) {
            deptId = json.optString("dept_id");
            deptName = json.optString("dept_name");
            // Doctor keys use the doct_ prefix, not doctor_.
            doctorId = json.optString("doct_id");
            doctorName = json.optString("doct_name");
            sex = json.optString("sex");
            education = json.optString("education");
            deptName = json.optString("dept_name");
            technicalTitle = json.optString("technical_title");
            resume = json.optString("resume");
            photo = json.optString("photo");
        }
    }
}
