/*
 * Shows an order id and a fee from the intent and, when tapped, sends a WeChat pay request that
 * uses that id as the prepay id.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The order of an unpaid registration ("id") and its fee, paid through WeChat; WeChat's answer
 * comes to WXPayEntryActivity.
 */
public class RegisterOrderPayActivity extends BaseActivity {

    /** The app's WeChat app id. */
    public static String appId = "wx0000000000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_pay);
        new HeaderView(this).withBack().setTitle(R.string.register_pay_title);
        // Final so that the click listener can reuse it; the same id fills both the text and the
        // request.
        final String id = getIntent().getStringExtra("id");
        ((TextView) ButterKnife.findById(this, R.id.register_detail)).setText(getString(R.string.register_pay_text,
                id, getIntent().getStringExtra("fee")));
        // Nothing is sent until the pay button is pressed, and each press sends a new request.
        ButterKnife.findById(this, R.id.register_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayReq req = new PayReq();
                req.appId = appId;
                req.prepayId = id;
                // A WeChat API object is created on every tap from the static appId, so a changed
                // appId takes effect on the next tap.
                WXAPIFactory.createWXAPI(RegisterOrderPayActivity.this, appId).sendReq(req);
            }
        });
    }
}
