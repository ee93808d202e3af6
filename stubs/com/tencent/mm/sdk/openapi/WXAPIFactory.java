/*
 * Stand-in for the old WeChat SDK, a payment service that cannot be had here. There is no WeChat
 * on this machine, so a payment is never made: every payment request is answered "failed"
 * (errCode -1) to the app's <package>.wxapi.WXPayEntryActivity, as WeChat would answer it. Only a
 * test's own call to answerPaidForTest makes it answer "paid".
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    private static boolean paidForTest;

    private WXAPIFactory() {
    }

    /** For tests only: whether payments are answered as paid. */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity"));
                intent.putExtra(ERR_CODE, paidForTest ? 0 : -1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
