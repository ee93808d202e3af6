/*
 * Part of the hospital API stand-in (see HospitalServer): accounts, sessions and treatment cards.
 */
package hospitalstub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

final class Users {

    private Users() {
    }

    /** The user of a session; a request without a live session is refused. */
    static JSONObject user(HospitalServer server, String session) throws JSONException, Api.Fail {
        String userId = session == null ? null : server.data.getJSONObject("sessions").optString(session, null);
        JSONArray users = Api.matching(server.array("users"), "user_id", String.valueOf(userId));
        if (userId == null || users.length() == 0) {
            throw new Api.Fail(401, "请先登录");
        }
        return users.getJSONObject(0);
    }

    /** Checks the phone and password (sent as its MD5) against the accounts and opens a session. */
    static JSONObject login(HospitalServer server, JSONObject params) throws JSONException, Api.Fail {
        JSONArray users = Api.matching(server.array("users"), "phone", params.optString("login_name"));
        if (users.length() == 0 || !passwordMd5(users.getJSONObject(0)).equals(params.optString("password"))) {
            throw new Api.Fail(1005, "用户名或密码错误");
        }
        JSONObject user = users.getJSONObject(0);
        String session = UUID.randomUUID().toString();
        server.data.getJSONObject("sessions").put(session, user.getString("user_id"));
        JSONObject shown = new JSONObject(user.toString());
        shown.remove("password");
        shown.remove("password_md5");
        return new JSONObject().put("S", session).put("user", shown);
    }

    static JSONObject signUp(HospitalServer server, JSONObject params) throws JSONException, Api.Fail {
        String phone = Api.required(params, "phone", "请输入手机号");
        if (Api.matching(server.array("users"), "phone", phone).length() > 0) {
            throw new Api.Fail(1003, "该手机号已注册");
        }
        if (!params.optString("code").equals(server.data.getJSONObject("sms_codes").optString(phone, null))) {
            throw new Api.Fail(1004, "验证码错误");
        }
        server.data.getJSONObject("sms_codes").remove(phone);
        server.array("users").put(new JSONObject().put("user_id", "u" + (server.array("users").length() + 1))
                .put("phone", phone).put("password_md5", Api.required(params, "password", "请输入密码"))
                .put("real_name", "").put("id_card", ""));
        return new JSONObject();
    }

    static JSONObject forgetPassword(HospitalServer server, JSONObject params) throws JSONException, Api.Fail {
        String phone = Api.required(params, "phone", "请输入手机号");
        JSONArray users = Api.matching(server.array("users"), "phone", phone);
        if (users.length() == 0) {
            throw new Api.Fail(1006, "该手机号未注册");
        }
        // The new password replaces the old one and goes where an SMS would, beside the SMS codes.
        String password = String.valueOf(100000 + new SecureRandom().nextInt(900000));
        users.getJSONObject(0).put("password_md5", md5(password));
        server.data.getJSONObject("sms_codes").put(phone, password);
        return new JSONObject().put("msg", "新密码已通过短信发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    /** Binds a card; one bound by phone (with a code) needs the code last sent to that phone. */
    static JSONObject bindCard(HospitalServer server, JSONObject user, JSONObject params) throws JSONException, Api.Fail {
        if (params.has("code") && !params.optString("code").equals(
                server.data.getJSONObject("sms_codes").optString(params.optString("phone"), null))) {
            throw new Api.Fail(1004, "验证码错误");
        }
        JSONObject card = new JSONObject().put("user_id", user.getString("user_id"))
                .put("name", Api.required(params, "name", "请输入姓名"))
                .put("id_card", Api.required(params, "id_card", "请输入身份证号"))
                .put("phone", params.optString("phone")).put("patient_id", params.optString("patient_id"))
                .put("card_type", params.optString("card_type"));
        JSONArray records = Api.matching(server.array("patient_records"), "id_card", card.getString("id_card"));
        String cardNo = params.optString("card_no");
        if (cardNo.isEmpty() && records.length() > 0) {
            cardNo = records.getJSONObject(0).optString("card_no");
        }
        // A new card gets the first number that no bound card and no patient record has.
        for (int n = 100001; cardNo.isEmpty(); n++) {
            if (Api.matching(server.array("cards"), "card_no", "C" + n).length() == 0
                    && Api.matching(server.array("patient_records"), "card_no", "C" + n).length() == 0) {
                cardNo = "C" + n;
            }
        }
        server.array("cards").put(card.put("card_no", cardNo));
        return new JSONObject();
    }

    /** The MD5 of the account's password: kept as sent at sign-up, computed for the seed's accounts. */
    private static String passwordMd5(JSONObject user) throws Api.Fail {
        return user.has("password_md5") ? user.optString("password_md5") : md5(user.optString("password"));
    }

    private static String md5(String text) throws Api.Fail {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new Api.Fail(500, String.valueOf(e));
        }
    }
}
