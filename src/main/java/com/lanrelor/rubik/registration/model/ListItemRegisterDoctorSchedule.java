/*
 * Parses one schedule entry from JSON into string fields and is Serializable, so it can be passed
 * whole. remainingNumbers is the one derived field: it is computed from two numeric keys rather
 * than read directly. Unlike the doctor model, there is no null check.
 */
package com.lanrelor.rubik.registration.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemRegisterDoctorSchedule implements Serializable {
    public String scheduleId;
    public String deptId;
    public String deptName;
    public String doctorId;
    public String doctorName;
    public String currentNumbers;
    public String remainingNumbers;
    public String visitDate;
    public String visitPeriod;
    public String registerLevelCode;
    public String registerLevelName;
    public String registerPrice;
    public String diagnosePrice;
    public String otherPrice;
    public String occasion;
    public String status;
    public String spareFirst;
    public String spareSecond;
    public String spareThird;

    /**
     * Needs a non-null JSON object, because optString is called on it directly and a null throws
     * NullPointerException.
     */
    public ListItemRegisterDoctorSchedule(JSONObject json) {
        scheduleId = json.optString("schedule_id");
        deptId = json.optString("dept_id");
        deptName = json.optString("dept_name");
        doctorId = json.optString("doct_id");
        doctorName = json.optString("doct_name");

        // The remaining count reads current_numbers as an int. The raw current_numbers string is
        // stored separately two lines below.
        remainingNumbers = getRemainingNumbers(json);

        currentNumbers = json.optString("current_numbers");
        visitDate = json.optString("visit_date");
        visitPeriod = json.optString("visit_period");
        registerLevelCode = json.optString("register_level_code");
        registerLevelName = json.optString("register_level_name");
        registerPrice = json.optString("register_price");
        diagnosePrice = json.optString("diagnose_price");
        otherPrice = json.optString("other_price");
        occasion = json.optString("occasion");
        status = json.optString("status");
    }

    /**
     * A missing or non-numeric limit_numbers or current_numbers counts as 0 through optInt. For
     * example, limit 20 and current 7 give "13", and a missing limit with current 3 gives "-3".
     * The result is not clamped.
     */
    private String getRemainingNumbers(JSONObject json) {
        int limit_numbers = json.optInt("limit_numbers");

        int current_numbers = json.optInt("current_numbers");

        return String.valueOf(limit_numbers - current_numbers);
    }
}
