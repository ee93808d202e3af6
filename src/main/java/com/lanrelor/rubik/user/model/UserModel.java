package com.lanrelor.rubik.user.model;

import android.content.Context;

import com.lanrelor.resource.AppConfig;

import org.json.JSONObject;

/**
 * The logged-in user, from the login answer.
 */
public class UserModel {
    public String userId;
    public String phone;
    public String realName;
    public String idCard;

    public UserModel(JSONObject json) {
        userId = json.optString("user_id");
        phone = json.optString("phone");
        realName = json.optString("real_name");
        idCard = json.optString("id_card");
    }

    /** Stores what the app reads of the user later: phone, real name and ID card. */
    public void save(Context context) {
        AppConfig.getInstance(context).putPreference("phone", phone)
                .putPreference("real_name", realName)
                .putPreference("id_card", idCard);
    }
}
