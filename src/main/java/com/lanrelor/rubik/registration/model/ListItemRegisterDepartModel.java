/*
 * Reads a department's id and name from dept_id and dept_name.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * A department of the hospital.
 */
public class ListItemRegisterDepartModel {
    public String id;
    public String name;

    public ListItemRegisterDepartModel(JSONObject json) {
        // Missing keys give empty strings, since optString is used.
        id = json.optString("dept_id");
        name = json.optString("dept_name");
    }
}
