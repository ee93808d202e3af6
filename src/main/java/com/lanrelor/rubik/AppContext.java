/*
 * Application subclass that sets up this app's hospital at start. It switches AppConfig to the
 * target hospital, initialises BaiduMapInit with the location, city and name from string
 * resources, and turns on two static switches in the user-centre and hospital-detail screens. It
 * also supplies HomeActivity as the home screen, gives a RequestFail that prints failure text to
 * standard output, and releases BaiduMapInit on termination.
 */
package com.lanrelor.rubik;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.yaming.httpclient.RequestFail;

import zj.health.patient.activitys.HomeActivity;

public class AppContext extends com.lanrelor.resource.AppContext {

    @Override
    public void onCreate() {
        super.onCreate();
        // 切换医院配置
        AppConfig.switchHospital();
        // 初始化 定位信息
        BaiduMapInit.init(context, getString(R.string.hospital_location_latitude), getString(R.string.hospital_location_longitude), getString(R.string.hospital_location_city), getString(R.string.hospital_name));

        UserCenterActivity.showExtraEntry = true;
        HospitalWebDetailActivity.customMode = true;
    }

    @Override
    public void onTerminate() {
        // Released before super.onTerminate, the reverse of the order used in onCreate.
        BaiduMapInit.release(context);
        super.onTerminate();
    }

    @Override
    public final Class<?> getHomeActivityClass() {
        return HomeActivity.class;
    }

    @Override
    public final RequestFail getRequestFail() {
        return requestFail;
    }

    /**
     * Created along with the instance, so getRequestFail returns the same object on every call.
     */
    private RequestFail requestFail = new RequestFail() {
        @Override
        protected void onFail(String result) {
            System.out.println(result);
        }
    };
}
