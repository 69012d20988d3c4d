/*
 * Stores position results in the shared application object for the query screens to read. A result
 * whose u field is not -1 marks the application as located and saves c as latitude and b as
 * longitude. Results whose u is 3 or 4 are also kept whole. The constructor passes its three int
 * settings unchanged to the superclass.
 */
package com.brabelix.shops.user.activity.main;

import com.tencent.tencentmap.lbssdk.b;
import com.tencent.tencentmap.lbssdk.d;

/**
 * <p>标题: 位置监听器</p>
 * <p>功能: 用来监听获得的经纬度</p>
 */
public class QueryLocationListener extends b {

    final QueryActivity activity;

    public QueryLocationListener(QueryActivity activity, int interval_type, int location_time, int location_distance) {
        super(interval_type, location_time, location_distance);
        this.activity = activity;
    }

    @Override
    public void a(d LocationRet) {
        if (LocationRet.u != -1) {
            /************************************************获取到经纬度坐标************************************************/
            double cLatitude = LocationRet.c;// 获得纬度
            double cLongitude = LocationRet.b;// 获得经度
			/************************************************获取到经纬度坐标************************************************/

            activity.application.setLocated(true);// 完成获取经纬度操作

            activity.application.setLatitude(cLatitude);// 保存纬度到应用程序的全局变量
            activity.application.setLongitude(cLongitude);// 保存经度到应用程序的全局变量

            if ((LocationRet.u == 3) || (LocationRet.u == 4)) {
                activity.application.setLocationResult(LocationRet);
            }
        }
    }

    /**
     * Codes passed to this overload are ignored, because the switch has only an empty default.
     */
    @Override
    public void a(int code) {
        switch (code) {
            default:
                break;
        }
    }
}
