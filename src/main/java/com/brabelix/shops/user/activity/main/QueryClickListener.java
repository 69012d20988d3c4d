/*
 * Dispatches clicks on the query screen by view id. The search button and the six category labels
 * re-read the application's located flag and stop with a toast while no position is known. The
 * radius, arrangement and lift rows each keep one check icon visible per group and record the
 * choice in a QueryActivity field. Those fields are read back only when the search button builds
 * its intent, so every option must be tapped before searching. The classification, business-area
 * and subway buttons open other screens; the last two first check an id held by the application.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.home.HomeCategoryActivity;

/**
 * <p>标题: 搜索词条事件监听</p>
 * <p>功能: 监听用户点击事件</p>
 */
class QueryClickListener implements View.OnClickListener {

    /**
     * The screen whose views and fields every case reads or writes; the listener keeps no other
     * state of its own.
     */
    final QueryActivity activity;

    QueryClickListener(QueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.back_query_btn:
                // Result code 0 is the value of Activity.RESULT_CANCELED, and the screen's own
                // starting intent is handed back as the result data before it closes.
                activity.setResult(0, activity.getIntent());
                activity.finish();
                break;

            case R.id.query_submit_btn:// 点击搜索按钮进入搜索结果界面
                // The flag is copied from the application on each tap rather than from an earlier
                // read, because the location listener sets it on the application whenever a
                // position arrives after the screen opened.
                activity.isLoggedIn = activity.application.isLocated();
                if (!activity.isLoggedIn) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    // Nothing else changes on this path, so the user can simply tap again once a
                    // position has arrived.
                    Toast.makeText(activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    // trim() removes surrounding blanks first, so input of only spaces becomes an
                    // empty string and gets the prompt instead of a search.
                    activity.cityName = activity.searchInput.getText().toString().trim();// 得到搜索输入框内要搜索的内容
                    if ((activity.cityName == null) || (activity.cityName.equals(""))) {// 判断输入的内容是否为空,为空做出对应响应
                        Toast.makeText(activity, "请输入关键字", Toast.LENGTH_SHORT).show();
                    } else {// 进入搜索结果页面
                        // The extras carry the keyword and the current option fields. For example,
                        // after tapping the 2000 m row, arrangement row 2 and lift row 1, a search
                        // sends key, distance 2000, arrangement 2 and lift 1.
                        Intent i = new Intent();
                        i.setClass(activity, QueryResultActivity.class);
                        i.putExtra("key", activity.cityName);// 将搜索词传递到下一activity
                        i.putExtra("distance", activity.searchRadius);// 传递搜索半径
                        i.putExtra("arrangement", activity.pageSize);// 传递距离排序方式
                        i.putExtra("lift", activity.pageIndex);// 传递搜索提升方式
                        activity.startActivity(i);
                    }
                }
                break;

            // The six label cases repeat the same location check and then open the category screen
            // with a fixed base_name string. Only that string differs between them, so a new label
            // needs its own case with the same check.
            case R.id.query_label1_text:// 美食
                activity.isLoggedIn = activity.application.isLocated();
                if (!activity.isLoggedIn) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "美食");
                    activity.startActivity(i);
                }
                break;

            case R.id.query_label2_text:// 便利店
                activity.isLoggedIn = activity.application.isLocated();
                if (!activity.isLoggedIn) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "便利店");
                    activity.startActivity(i);
                }
                break;

            case R.id.query_label3_text:// 化妆品
                activity.isLoggedIn = activity.application.isLocated();
                if (!activity.isLoggedIn) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "化妆品");
                    activity.startActivity(i);
                }
                break;

            case R.id.query_label4_text:// ktv
                activity.isLoggedIn = activity.application.isLocated();
                if (!activity.isLoggedIn) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "KTV");
                    activity.startActivity(i);
                }
                break;

            case R.id.query_label5_text:// 电影院
                activity.isLoggedIn = activity.application.isLocated();
                if (!activity.isLoggedIn) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "电影院");
                    activity.startActivity(i);
                }
                break;

            case R.id.query_label6_text:// 酒店
                activity.isLoggedIn = activity.application.isLocated();
                if (!activity.isLoggedIn) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "酒店");
                    activity.startActivity(i);
                }
                break;

            // Each radius case leaves exactly one of the six icons visible and hides the other
            // five. Which icon belongs to which radius is set only by these calls, for example
            // 1000 m shows sortIcon and 5000 m shows areaIcon, so changing one row means updating
            // all six calls in it.
            case R.id.query_distance_500m:// 搜索半径500米
                activity.distanceIcon.setVisibility(View.VISIBLE);
                activity.sortIcon.setVisibility(View.INVISIBLE);
                activity.priceIcon.setVisibility(View.INVISIBLE);
                activity.ratingIcon.setVisibility(View.INVISIBLE);
                activity.categoryIcon.setVisibility(View.INVISIBLE);
                activity.areaIcon.setVisibility(View.INVISIBLE);
                // The value is in metres and is what the search button sends as the distance
                // extra.
                activity.searchRadius = 500;
                break;

            case R.id.query_distance_1000m:// 搜索半径1000米
                activity.distanceIcon.setVisibility(View.INVISIBLE);
                activity.sortIcon.setVisibility(View.VISIBLE);
                activity.priceIcon.setVisibility(View.INVISIBLE);
                activity.ratingIcon.setVisibility(View.INVISIBLE);
                activity.categoryIcon.setVisibility(View.INVISIBLE);
                activity.areaIcon.setVisibility(View.INVISIBLE);
                activity.searchRadius = 1000;
                break;

            case R.id.query_distance_2000m:// 搜索半径2000米
                activity.distanceIcon.setVisibility(View.INVISIBLE);
                activity.sortIcon.setVisibility(View.INVISIBLE);
                activity.priceIcon.setVisibility(View.VISIBLE);
                activity.ratingIcon.setVisibility(View.INVISIBLE);
                activity.categoryIcon.setVisibility(View.INVISIBLE);
                activity.areaIcon.setVisibility(View.INVISIBLE);
                activity.searchRadius = 2000;
                break;

            case R.id.query_distance_3000m:// 搜索半径3000米
                activity.distanceIcon.setVisibility(View.INVISIBLE);
                activity.sortIcon.setVisibility(View.INVISIBLE);
                activity.priceIcon.setVisibility(View.INVISIBLE);
                activity.ratingIcon.setVisibility(View.VISIBLE);
                activity.categoryIcon.setVisibility(View.INVISIBLE);
                activity.areaIcon.setVisibility(View.INVISIBLE);
                activity.searchRadius = 3000;
                break;

            case R.id.query_distance_4000m:// 搜索半径4000米
                activity.distanceIcon.setVisibility(View.INVISIBLE);
                activity.sortIcon.setVisibility(View.INVISIBLE);
                activity.priceIcon.setVisibility(View.INVISIBLE);
                activity.ratingIcon.setVisibility(View.INVISIBLE);
                activity.categoryIcon.setVisibility(View.VISIBLE);
                activity.areaIcon.setVisibility(View.INVISIBLE);
                activity.searchRadius = 4000;
                break;

            case R.id.query_distance_5000m:// 搜索半径5000米
                activity.distanceIcon.setVisibility(View.INVISIBLE);
                activity.sortIcon.setVisibility(View.INVISIBLE);
                activity.priceIcon.setVisibility(View.INVISIBLE);
                activity.ratingIcon.setVisibility(View.INVISIBLE);
                activity.categoryIcon.setVisibility(View.INVISIBLE);
                activity.areaIcon.setVisibility(View.VISIBLE);
                activity.searchRadius = 5000;
                break;

            // The four arrangement cases keep the same one-visible rule over rangeIcon, typeIcon,
            // keywordIcon and historyIcon.
            case R.id.query_arrangement_0:// 距离范围排序
                activity.rangeIcon.setVisibility(View.VISIBLE);
                activity.typeIcon.setVisibility(View.INVISIBLE);
                activity.keywordIcon.setVisibility(View.INVISIBLE);
                activity.historyIcon.setVisibility(View.INVISIBLE);
                // pageSize holds the arrangement choice, 0 to 3, and goes out as the arrangement
                // extra.
                activity.pageSize = 0;// 排序为范围排序
                break;

            case R.id.query_arrangement_1:// 距离类型排序
                activity.rangeIcon.setVisibility(View.INVISIBLE);
                activity.typeIcon.setVisibility(View.VISIBLE);
                activity.keywordIcon.setVisibility(View.INVISIBLE);
                activity.historyIcon.setVisibility(View.INVISIBLE);
                activity.pageSize = 1;// 排序为类型排序
                break;

            case R.id.query_arrangement_2:// 距离关键字排序
                activity.rangeIcon.setVisibility(View.INVISIBLE);
                activity.typeIcon.setVisibility(View.INVISIBLE);
                activity.keywordIcon.setVisibility(View.VISIBLE);
                activity.historyIcon.setVisibility(View.INVISIBLE);
                activity.pageSize = 2;// 排序为关键字排序
                break;

            case R.id.query_arrangement_3:// 距离历史排序
                activity.rangeIcon.setVisibility(View.INVISIBLE);
                activity.typeIcon.setVisibility(View.INVISIBLE);
                activity.keywordIcon.setVisibility(View.INVISIBLE);
                activity.historyIcon.setVisibility(View.VISIBLE);
                activity.pageSize = 3;// 排序为历史排序
                break;

            // The two lift cases toggle nearbyIcon and hotIcon. pageIndex holds the lift choice, 0
            // or 1, and goes out as the lift extra.
            case R.id.query_lift_0:// 提升附近
                activity.nearbyIcon.setVisibility(View.VISIBLE);
                activity.hotIcon.setVisibility(View.INVISIBLE);
                activity.pageIndex = 0;// 搜索内容为周边附近
                break;

            case R.id.query_lift_1:// 提升热点
                activity.nearbyIcon.setVisibility(View.INVISIBLE);
                activity.hotIcon.setVisibility(View.VISIBLE);
                activity.pageIndex = 1;// 搜索内容为热点附近
                break;

            // Opening the classification screen needs no position and no option values, unlike the
            // search and label cases.
            case R.id.query_cate_btn:// 点击进入分类界面
                Intent intent = new Intent();
                intent.setClass(activity, CatetoryClassifyActivity.class);
                activity.startActivity(intent);
                break;

            case R.id.query_businessarea_btn:// 点击进入按热门商圈查询界面
                // An id of 0 from the application is treated as no business-area data for the
                // current place, so only a toast is shown.
                if (activity.application.getBusinessAreaId() == 0) {
                    Toast.makeText(activity, "亲，该区域暂不提供按商圈查询", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intentA = new Intent();
                    intentA.setClass(activity, SubAreaActivity.class);
                    // flag 0 goes with the business-area id. The subway case sends flag 1 under
                    // the same area_id key, so the sub-area screen tells the two apart by flag
                    // alone.
                    intentA.putExtra("flag", 0);
                    intentA.putExtra("area_id", activity.application.getBusinessAreaId());
                    activity.startActivity(intentA);
                }
                break;

            case R.id.query_subway_btn:// 点击进入按地铁线查询界面
                // Same check for the subway id: 0 gives only a toast, otherwise flag 1 and the
                // subway id are sent.
                if (activity.application.getSubwayAreaId() == 0) {
                    Toast.makeText(activity, "亲，该区域暂不提供按地铁查询", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intentB = new Intent();
                    intentB.setClass(activity, SubAreaActivity.class);
                    intentB.putExtra("flag", 1);
                    intentB.putExtra("area_id", activity.application.getSubwayAreaId());
                    activity.startActivity(intentB);
                }
                break;
        }
    }
}
