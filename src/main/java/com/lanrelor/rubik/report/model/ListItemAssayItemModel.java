/*
 * One result line of a lab report, read from JSON. It is Serializable so that it can travel inside
 * a PhysicalMircoAssayModel.
 */
package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One result of a lab report.
 */
public class ListItemAssayItemModel implements Serializable {
    public String itemName;
    public String result;
    public String unit;
    public String reference;

    /**
     * Each field comes from its snake_case key; missing keys give empty strings.
     */
    public ListItemAssayItemModel(JSONObject json) {
        itemName = json.optString("item_name");
        result = json.optString("result");
        unit = json.optString("unit");
        reference = json.optString("reference");
    }
}
