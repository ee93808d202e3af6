/*
 * Holds one card-holder record read from a JSON object, with every field kept as a string. It is
 * the element type that the card-selection task asks ParseUtil.parseList to fill.
 */
package com.lanrelor.rubik.user.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ThreadCardSelectModel implements Serializable {
    public String name;
    public String idCard;
    public String patientId;
    public String sex;
    public String marriage;
    public String tel;
    public String birthday;

    /**
     * Keys are read in snake_case (id_card, patient_id) into camelCase fields. A missing key never
     * leaves a field null, because optString returns a default.
     */
    public ThreadCardSelectModel(JSONObject json) {
        name = json.optString("name");
        idCard = json.optString("id_card");
        patientId = json.optString("patient_id");
        sex = json.optString("sex");
        marriage = json.optString("marriage");
        tel = json.optString("tel");
        birthday = json.optString("birthday");
    }
}
