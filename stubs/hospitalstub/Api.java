/*
 * Part of the hospital API stand-in (see HospitalServer): one answer per API code, computed from
 * the seed data and the request's params and session.
 */
package hospitalstub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Api {

    /** An answer with a result code other than 0. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private Api() {
    }

    static JSONObject answer(HospitalServer server, String api, String session, JSONObject params)
            throws JSONException, Fail {
        switch (api) {
            case "S001001":
                return page(operations(server, params), params);
            case "S001003":
                return page(operationSchedules(server, params), params);
            case "S001002":
                return page(operationProgress(server, params), params);
            case "C001001":
                return report(server, "assay_reports", params);
            case "C001002":
                return report(server, "examination_reports", params);
            case "C001003":
                return page(examinations(server, params), params);
            case "Z002001":
                return page(ofClass(server.array("articles"), params), params);
            case "Z002004":
                return new JSONObject().put("list", ofClass(server.array("articles"), params));
            case "Z003001":
                return page(ofClass(server.array("medicine_news"), params), params);
            case "T001001":
                return page(matching(server.array("symptoms"), "human_body_id", params.optString("human_body_id")), params);
            case "T001002": {
                JSONArray questions = new JSONArray();
                JSONArray all = matching(server.array("questions"), "class_id", params.optString("class_id"));
                for (int i = 0; i < all.length(); i++) {
                    questions.put(all.getJSONObject(i).optString("question"));
                }
                return new JSONObject().put("list", questions);
            }
            case "M001001":
                server.array("feedbacks").put(new JSONObject()
                        .put("content", required(params, "content", "请输入留言内容"))
                        .put("contact", params.optString("contact")));
                return new JSONObject();
            case "M001002":
                return new JSONObject().put("version", server.data.optString("app_version"));
            case "LB001": {
                JSONArray banners = server.array("banners");
                if (banners.length() == 0) {
                    throw new Fail(700, "暂无轮播图");
                }
                return new JSONObject().put("list", banners);
            }
            case "U001001":
            case "U001016":
                server.data.getJSONObject("sms_codes").put(required(params, "phone", "请输入手机号"),
                        String.valueOf(100000 + new java.util.Random().nextInt(900000)));
                return new JSONObject();
            case "U001002":
                return Users.signUp(server, params);
            case "U001003":
            case "U001014":
                return Users.login(server, params);
            case "U001005":
                return Users.forgetPassword(server, params);
            case "U001008": {
                JSONObject user = Users.user(server, session);
                user.put("real_name", required(params, "real_name", "请输入姓名"))
                        .put("id_card", required(params, "id_card", "请输入身份证号"));
                return new JSONObject();
            }
            case "U001017":
                return Users.bindCard(server, Users.user(server, session), params);
            case "U001020":
                return page(matching(server.array("cards"), "user_id", Users.user(server, session).getString("user_id")), params);
            case "U001022":
                return new JSONObject().put("list", matching(server.array("patient_records"), "tel", required(params, "phone", "请输入手机号")));
            case "G002001":
                return page(server.array("departments"), params);
            case "G002002":
                return page(matching(server.array("doctors"), "dept_id", params.optString("dept_id")), params);
            case "G002003":
            case "G002004":
                return page(Registrations.schedules(server, params, api.equals("G002003") ? "yy" : "gh"), params);
            case "G002005":
            case "G002007":
                return Registrations.register(server, Users.user(server, session), params, api.equals("G002005") ? "yy" : "gh");
            case "G002006":
            case "G002009":
                return Registrations.cancel(server, Users.user(server, session), params);
            case "G002015":
            case "G002017":
                return page(matching(Registrations.of(server, Users.user(server, session)), "type",
                        api.equals("G002015") ? "yy" : "gh"), params);
            case "G002016":
            case "G002018":
                return Registrations.find(server, Users.user(server, session), params.optString("id"));
            case "G002010":
                return new JSONObject().put("list", server.array("stops"));
            case "G002011":
                return Registrations.sequence(server, Users.user(server, session));
            case "G002012": {
                JSONArray depts = matching(server.array("departments"), "dept_id", params.optString("dept_id"));
                if (depts.length() == 0) {
                    throw new Fail(1001, "没有该科室");
                }
                return new JSONObject().put("intro", depts.getJSONObject(0).optString("intro"));
            }
            default:
                throw new Fail(404, "未知接口 " + api);
        }
    }

    // ---- surgery lookup

    private static JSONArray operations(HospitalServer server, JSONObject params) throws JSONException, Fail {
        return matching(server.array("operations"), "bed_number", required(params, "bed_number", "请输入床位号"));
    }

    private static JSONArray operationSchedules(HospitalServer server, JSONObject params) throws JSONException, Fail {
        JSONArray found = new JSONArray();
        JSONArray all = matching(server.array("operations"), "unique_id", required(params, "schedule_id", "缺少手术申请"));
        for (int i = 0; i < all.length(); i++) {
            JSONObject operation = all.getJSONObject(i);
            JSONArray schedules = operation.optJSONArray("schedules");
            for (int j = 0; schedules != null && j < schedules.length(); j++) {
                JSONObject schedule = new JSONObject(schedules.getJSONObject(j).toString());
                found.put(schedule.put("case_no", operation.optString("case_no"))
                        .put("bed_number", operation.optString("bed_number")));
            }
        }
        return found;
    }

    private static JSONArray operationProgress(HospitalServer server, JSONObject params) throws JSONException, Fail {
        String scheduleId = required(params, "schedule_id", "缺少手术安排");
        JSONArray found = new JSONArray();
        JSONArray all = matching(operations(server, params), "unique_id", scheduleId);
        for (int i = 0; i < all.length(); i++) {
            JSONObject operation = all.getJSONObject(i);
            found.put(new JSONObject().put("operation_name", operation.optString("title"))
                    .put("case_no", operation.optString("case_no")).put("unique_id", scheduleId)
                    .put("progress", operation.optString("progress")));
        }
        return found;
    }

    // ---- reports

    /** The report whose patient name and slip number both match. */
    private static JSONObject report(HospitalServer server, String kind, JSONObject params) throws JSONException, Fail {
        JSONArray found = matching(matching(server.array(kind), "name", required(params, "name", "请输入姓名")),
                "report_code", required(params, "barcode", "请输入单号"));
        if (found.length() == 0) {
            throw new Fail(1002, "未找到报告，请核对姓名和单号");
        }
        return found.getJSONObject(0);
    }

    private static JSONArray examinations(HospitalServer server, JSONObject params) throws JSONException {
        return matching(matching(server.array("examination_reports"), "name", params.optString("name")),
                "patient_code", params.optString("patient_code"));
    }

    // ---- articles

    private static JSONArray ofClass(JSONArray all, JSONObject params) throws JSONException {
        return matching(all, "class_id", params.optString("class_id"));
    }

    // ---- helpers

    /** The records of all whose key reads as value. */
    static JSONArray matching(JSONArray all, String key, String value) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString(key).equals(value)) {
                found.put(all.get(i));
            }
        }
        return found;
    }

    static String required(JSONObject params, String name, String msg) throws Fail {
        String value = params.optString(name).trim();
        if (value.isEmpty()) {
            throw new Fail(1001, msg);
        }
        return value;
    }

    /** The page that page_no and page_size ask for, with page_no and page_count. */
    static JSONObject page(JSONArray all, JSONObject params) throws JSONException {
        int size = Math.max(1, params.optInt("page_size", 10));
        int pageNo = Math.max(1, params.optInt("page_no", 1));
        JSONArray list = new JSONArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.length(), pageNo * size); i++) {
            list.put(all.get(i));
        }
        int pageCount = Math.max(1, (all.length() + size - 1) / size);
        return new JSONObject().put("list", list).put("page_no", pageNo).put("page_count", pageCount);
    }
}
