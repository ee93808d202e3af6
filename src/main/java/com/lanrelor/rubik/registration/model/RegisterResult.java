package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * The registration that a submit made.
 */
public class RegisterResult {
    public String id;

    public RegisterResult(JSONObject json) {
        id = json.optString("id");
    }
}
