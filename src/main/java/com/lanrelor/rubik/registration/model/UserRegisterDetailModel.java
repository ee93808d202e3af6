/*
 * Copies one registration record's fields from a JSON object into public strings for display. Null
 * input leaves every field null; a missing key becomes an empty string.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class UserRegisterDetailModel {
    public String registrationId;

    public String deptName;

    public String doctorName;

    public String orderNumber;

    public String visitDateAndSource;

    public String phone;

    public String regNo;

    public String idCard;

    public String treatmentCard;

    public String patientName;

    public String regId;

    public String fee;

    public String status;

    public String deletable;

    public String password;

    public UserRegisterDetailModel(JSONObject json) {
        if (json != null) {
            // registrationId comes from the key id, while regId below comes from the separate key
            // reg_id.
            registrationId = json.optString("id");
            deptName = json.optString("dept_name");
            doctorName = json.optString("doct_name");
            orderNumber = json.optString("order_num");

            // Date and source_view are joined with one space. If both keys are missing, the result
            // is a single space, not an empty string.
            visitDateAndSource = json.optString("date") + " " + json.optString("source_view");

            regNo = json.optString("reg_no");
            idCard = json.optString("id_card");
            treatmentCard = json.optString("treatment_card");
            patientName = json.optString("name");
            regId = json.optString("reg_id");
            fee = json.optString("fee");
            status = json.optString("status");
            phone = json.optString("phone");
            // The delete flag stays the raw string; no boolean conversion happens here.
            deletable = json.optString("is_able_delete");
            password = json.optString("pwd");
        }
    }
}
