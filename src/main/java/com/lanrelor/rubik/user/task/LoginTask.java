/*
 * Sends the login request and turns its JSON reply into a saved user. The constructor picks the
 * API code from a static flag, and request() sends the request. parse() stores the session token
 * and login state in AppContext, then builds a UserModel. onResult() saves that model and passes
 * it to the login screen.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.lanrelor.rubik.user.model.UserModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class LoginTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    public AppHttpRequest request;

    public LoginTask(Activity context, Object obj) {
        super(context, obj);
        request = new AppHttpRequest(context, this);
        // The API code is fixed here from the static flag. Changing the flag after construction
        // does not affect an existing task.
        if (UserCenterActivity.isPasswordLogin) {
            request.apiCode = "U001003";
        } else {
            request.apiCode = "U001014";
        }
    }

    @Override
    public final int getMessageId() {
        return 0;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    @Override
    public final Object parse(JSONObject obj) {
        // The session token and login flag are global, so they are set as soon as the reply is
        // parsed.
        AppContext.session = obj.optString("S");
        AppContext.isLogin = true;
        // The reply may wrap the user under a "user" key. If it does not, the whole reply is read
        // as the user.
        return obj.has("user") ? new UserModel(obj.optJSONObject("user"))
                : new UserModel(obj);
    }

    @Override
    public final void onResult(Object obj) {
        UserModel model = (UserModel) obj;
        model.save(AppContext.getInstance());
        // Only a LoginActivity listener gets a callback. For any other listener the model is still
        // saved.
        if (listener instanceof LoginActivity)
            ((LoginActivity) listener).handleLoginResult(model);
    }

    @Override
    public final void request() {
        request.request();
    }

    @Override
    public final void reset() {

    }

    @Override
    public final boolean hasMore() {
        // A login reply is a single result, so there is never a further page to load.
        return false;
    }
}
