/*
 * Part of the hospital API stand-in (see HospitalServer): doctors' schedules and the registrations
 * made on them, booked ahead ("yy") or for the day ("gh").
 */
package hospitalstub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Registrations {

    private Registrations() {
    }

    static JSONArray schedules(HospitalServer server, JSONObject params, String type) throws JSONException {
        return Api.matching(Api.matching(server.array("schedules"), "doct_id", params.optString("doct_id")), "type", type);
    }

    static JSONArray of(HospitalServer server, JSONObject user) throws JSONException {
        return Api.matching(server.array("registrations"), "user_id", user.getString("user_id"));
    }

    /** Takes the next number of a schedule of the type for the patient sent. */
    static JSONObject register(HospitalServer server, JSONObject user, JSONObject params, String type)
            throws JSONException, Api.Fail {
        JSONArray found = Api.matching(Api.matching(server.array("schedules"), "schedule_id",
                Api.required(params, "schedule_id", "请选择排班")), "type", type);
        if (found.length() == 0) {
            throw new Api.Fail(1001, "没有该排班");
        }
        JSONObject schedule = found.getJSONObject(0);
        int taken = schedule.getInt("current_numbers");
        if (taken >= schedule.getInt("limit_numbers")) {
            throw new Api.Fail(1007, "号源已满");
        }
        schedule.put("current_numbers", taken + 1);
        String id = "R" + (1000 + server.array("registrations").length() + server.data.optInt("cancelled"));
        server.array("registrations").put(new JSONObject().put("id", id).put("type", type)
                .put("user_id", user.getString("user_id")).put("schedule_id", schedule.getString("schedule_id"))
                .put("dept_name", schedule.optString("dept_name")).put("doct_name", schedule.optString("doct_name"))
                .put("date", schedule.optString("visit_date")).put("source_view", schedule.optString("visit_period"))
                .put("order_num", taken + 1).put("reg_no", id)
                .put("name", Api.required(params, "name", "请输入姓名"))
                .put("id_card", Api.required(params, "id_card", "请输入身份证号"))
                .put("phone", Api.required(params, "phone", "请输入手机号"))
                .put("treatment_card", params.optString("card_id"))
                .put("fee", schedule.optDouble("register_price") + schedule.optDouble("diagnose_price"))
                .put("status", "0").put("is_able_delete", "1"));
        return new JSONObject().put("id", id);
    }

    static JSONObject find(HospitalServer server, JSONObject user, String id) throws JSONException, Api.Fail {
        JSONArray found = Api.matching(of(server, user), "id", id);
        if (found.length() == 0) {
            throw new Api.Fail(1008, "没有该挂号记录");
        }
        return found.getJSONObject(0);
    }

    /** Drops the user's registration and gives its number back to the schedule. */
    static JSONObject cancel(HospitalServer server, JSONObject user, JSONObject params) throws JSONException, Api.Fail {
        JSONObject registration = find(server, user, params.optString("id"));
        JSONArray all = server.array("registrations");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i) == registration) {
                all.remove(i);
                break;
            }
        }
        server.data.put("cancelled", server.data.optInt("cancelled") + 1);
        JSONObject schedule = Api.matching(server.array("schedules"), "schedule_id",
                registration.getString("schedule_id")).getJSONObject(0);
        schedule.put("current_numbers", schedule.getInt("current_numbers") - 1);
        return new JSONObject();
    }

    /** The user's numbers, each with the number its clinic is calling now. */
    static JSONObject sequence(HospitalServer server, JSONObject user) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray mine = of(server, user);
        for (int i = 0; i < mine.length(); i++) {
            JSONObject registration = mine.getJSONObject(i);
            JSONObject schedule = Api.matching(server.array("schedules"), "schedule_id",
                    registration.getString("schedule_id")).getJSONObject(0);
            list.put(new JSONObject(registration.toString()).put("current_num", schedule.optInt("calling")));
        }
        return new JSONObject().put("list", list);
    }
}
