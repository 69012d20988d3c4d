/*
 * Receives location results for AppStart and copies each usable fix into the shared application
 * object. For each fix that arrives while the user is logged in and the position is not yet marked
 * uploaded, it starts LocationUpdateTask on a new thread.
 */
package com.brabelix.shops.user.activity.start;

import android.util.Log;

import com.tencent.tencentmap.lbssdk.b;
import com.tencent.tencentmap.lbssdk.d;
import com.brabelix.shops.user.model.User;

/**
 * 腾讯地图定位回调
 */
public class LocationCallback extends b {

    final AppStart mActivity;

    /**
     * interval, distance and provider are passed to the superclass unchanged; AppStart passes 1, 3
     * and 1.
     */
    public LocationCallback(AppStart appStart, int interval, int distance , int provider) {
        super(interval, distance, provider);
        mActivity = appStart;
    }

    /**
     * 服务状态回调
     *
     * @param status 服务状态
     */
    @Override
    public void a(int status) {
        switch (status) {
            case -1:
                break;
            case 0:
                break;
            case -2:
                break;
        }
    }

    /**
     * 服务定位回调
     *
     * @param result 定位结果数据
     */
    @Override
    public void a(d result) {
        // A u value of -1 skips the fix entirely; u values of 3 and 4 also keep the whole result
        // object in the application.
        if (result.u != -1) {
            //记录定位信息
            Log.e("locRes.Info1", result.c + "--");
            double latitude = result.c;
            double longitude = result.b;
            mActivity.app.setLatitude(latitude);
            mActivity.app.setLongitude(longitude);
            mActivity.app.setLocated(true);
            if (result.u == 3 || result.u == 4) {
                mActivity.app.setLocationResult(result);
            }
            //已登录且尚未上传位置时异步更新用户位置
            if (!mActivity.app.isLocationUpdated() && mActivity.app.isLoggedIn()) {
                User user = mActivity.app.getCurrentUser();
                if (user != null) {
                    // These are copied into the activity before Thread.start, so the new thread
                    // sees them; a null user leaves the earlier values, which start as 0 and null.
                    mActivity.userId = user.getId();
                    mActivity.userPassword = user.getPassword();
                }
                // A new thread starts on every qualifying fix until an upload succeeds, so several
                // uploads can be running at once.
                new Thread(mActivity.locationUpdateTask).start();
            }
        }
    }
}
