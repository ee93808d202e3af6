/*
 * Receives the result of a WeChat payment and sends the user on to the next screen. onCreate and
 * onNewIntent pass the delivering intent to an IWXAPI built with RegisterOrderPayActivity.appId,
 * which calls back onResp. onResp shows a toast, picks the next screen from the static
 * fromRegisterDetail flag, and finishes. The public static fields carry state between screens:
 * fromRegisterDetail chooses where success leads and is reset to false on cancel or failure, and
 * registerId is the id that openRegisterDetail sends on.
 */
package com.lanrelor.dapingyiyuan.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.RegisterOrderPayActivity;
import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.registration.UserRegisterHistoryActivity;
import com.yaming.utils.ActivityUtils;

import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

/**
 * 微信支付结果回调Activity
 */
public class WXPayEntryActivity extends BaseLoadingActivity implements IWXAPIEventHandler{

	private IWXAPI wxApi;
	/**
	 * Static, so it outlives this activity; the success branch reads it, and the cancel and
	 * failure branches reset it to false.
	 */
	public static boolean fromRegisterDetail = false;
	/**
	 * Sent as the "id" extra by openRegisterDetail; it stays 0 unless assigned.
	 */
	public static int registerId = 0;
	public static String lastPayMessage = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onNewIntent reuses this object rather than creating one, so it must be built here first.
		wxApi = WXAPIFactory.createWXAPI(this, RegisterOrderPayActivity.appId);
		wxApi.handleIntent(getIntent(),this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() in step with the result handled now, for
		// example when this activity receives a second result.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public final void onResp(BaseResp resp) {
		// Codes other than -2, -1 and 0 match no branch, so the activity shows no toast and stays
		// open.
		if (resp.errCode == -2) {//用户点击取消
			Toaster.show(this, "支付取消");
			WXPayEntryActivity.fromRegisterDetail = false;
            finish();
		}
		else if (resp.errCode == -1) {//支付失败
			Toaster.show(this, "支付失败");
			WXPayEntryActivity.fromRegisterDetail = false;
            finish();
		}
		else if (resp.errCode == 0) {//支付成功
			Toaster.show(this,"支付成功，请进入详情查看！");
			// Success leads to the home activity when fromRegisterDetail is set, otherwise to the
			// registration history list with no extras.
			if (WXPayEntryActivity.fromRegisterDetail) {
				ActivityUtils.startActivity(this, AppContext.getInstance().getHomeActivityClass());
			} else {
				ActivityUtils.startActivityWithExtras(this, UserRegisterHistoryActivity.class, null);
			}
            finish();
		}
	}

	@Override
	public final void openRegisterDetail(Object body) {
		// Builds the detail intent from the static registerId, with type fixed at 1.
		Intent intent = new Intent(this, UserRegisterDetailActivity.class);
		intent.putExtra("id", WXPayEntryActivity.registerId);
		intent.putExtra("type", 1);
		startActivity(intent);
	}
}
