/*
 * Dispatches clicks on the search fragment by view id. It follows the same rules as the query
 * screen's handler, but it reads and writes the fragment's fields and uses the fragment's host
 * activity as the Context. Search and label taps refresh the located flag from the application and
 * refuse with a toast while no position is known. Radius, arrangement and lift taps keep one check
 * icon visible per group and store the choice. The search button later copies those choices into
 * the result intent. The last three buttons open other screens; two of them first check an id held
 * by the application.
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
class SearchClickListener implements View.OnClickListener {

    /**
     * Its activity and app fields are set only in onActivityCreated, which is also where this
     * listener is attached to the views, so a click always finds them filled.
     */
    final SearchFragment fragment;

    SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Every id here carries the query_fragment_ prefix, so the fragment's views and the query
        // screen's views are handled by separate switches; an id not listed here is ignored.
        switch (v.getId()) {
            case R.id.query_fragment_submit_btn:// 点击搜索按钮进入搜索结果界面
                // The flag is re-read on each tap because a position may arrive, and be saved on
                // the application, after the fragment was created.
                fragment.locationAvailable = fragment.app.isLocated();
                if (!fragment.locationAvailable) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    // The toast needs the host activity as its Context, since a support Fragment
                    // is not a Context itself.
                    Toast.makeText(fragment.activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    // trim() strips surrounding blanks, so a keyword of only spaces becomes empty
                    // and gets the prompt below.
                    fragment.keyword = fragment.keywordInput.getText().toString().trim();// 得到搜索输入框内要搜索的内容
                    if ((fragment.keyword == null) || (fragment.keyword.equals(""))) {// 判断输入的内容是否为空,为空做出对应响应
                        Toast.makeText(fragment.activity, "请输入关键字", Toast.LENGTH_SHORT).show();
                    } else {// 进入搜索结果页面
                        // If no option row was tapped, the fields still hold the fragment's
                        // defaults. A search then sends distance 1000, arrangement 0 and lift 0
                        // along with the trimmed keyword.
                        Intent i = new Intent();
                        i.setClass(fragment.activity, QueryResultActivity.class);
                        i.putExtra("key", fragment.keyword);// 将搜索词传递到下一activity
                        i.putExtra("distance", fragment.searchDistance);// 传递搜索半径
                        i.putExtra("arrangement", fragment.searchArrangement);// 传递距离排序方式
                        i.putExtra("lift", fragment.searchLift);// 传递搜索提升方式
                        // The intent is started through the fragment, while its component class is
                        // resolved against the host activity set just above.
                        fragment.startActivity(i);
                    }
                }
                break;

            // The six label cases share the location check and differ only in the fixed base_name
            // string handed to the category screen, so a new label needs its own full case.
            case R.id.query_fragment_label1_text:// 美食
                fragment.locationAvailable = fragment.app.isLocated();
                if (!fragment.locationAvailable) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(fragment.activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(fragment.activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "美食");
                    fragment.startActivity(i);
                }
                break;

            case R.id.query_fragment_label2_text:// 便利店
                fragment.locationAvailable = fragment.app.isLocated();
                if (!fragment.locationAvailable) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(fragment.activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(fragment.activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "便利店");
                    fragment.startActivity(i);
                }
                break;

            case R.id.query_fragment_label3_text:// 化妆品
                fragment.locationAvailable = fragment.app.isLocated();
                if (!fragment.locationAvailable) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(fragment.activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(fragment.activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "化妆品");
                    fragment.startActivity(i);
                }
                break;

            case R.id.query_fragment_label4_text:// ktv
                fragment.locationAvailable = fragment.app.isLocated();
                if (!fragment.locationAvailable) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(fragment.activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(fragment.activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "KTV");
                    fragment.startActivity(i);
                }
                break;

            case R.id.query_fragment_label5_text:// 电影院
                fragment.locationAvailable = fragment.app.isLocated();
                if (!fragment.locationAvailable) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(fragment.activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(fragment.activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "电影院");
                    fragment.startActivity(i);
                }
                break;

            case R.id.query_fragment_label6_text:// 酒店
                fragment.locationAvailable = fragment.app.isLocated();
                if (!fragment.locationAvailable) {// 判断是否已经获得位置信息，如果为false说明还没有获得到位置信息
                    Toast.makeText(fragment.activity, "亲，没有定位哦，可能是网络原因", Toast.LENGTH_SHORT).show();
                } else {/**************已经获得了位置信息*****************/
                    Intent i = new Intent();
                    i.setClass(fragment.activity, HomeCategoryActivity.class);
                    i.putExtra("base_name", "酒店");
                    fragment.startActivity(i);
                }
                break;

            // Each radius case shows exactly one of the six distance icons and hides the rest, so
            // the visible icon always matches the last radius tapped. Adding a radius means adding
            // an icon call to all the other cases too.
            case R.id.query_fragment_distance_500m:// 搜索半径500米
                fragment.distance500Icon.setVisibility(View.VISIBLE);
                fragment.distance1000Icon.setVisibility(View.INVISIBLE);
                fragment.distance2000Icon.setVisibility(View.INVISIBLE);
                fragment.distance3000Icon.setVisibility(View.INVISIBLE);
                fragment.distance4000Icon.setVisibility(View.INVISIBLE);
                fragment.distance5000Icon.setVisibility(View.INVISIBLE);
                // searchDistance starts at 1000 in the fragment, and these six cases set it to
                // 500, 1000, 2000, 3000, 4000 or 5000 metres.
                fragment.searchDistance = 500;
                break;

            case R.id.query_fragment_distance_1000m:// 搜索半径1000米
                fragment.distance500Icon.setVisibility(View.INVISIBLE);
                fragment.distance1000Icon.setVisibility(View.VISIBLE);
                fragment.distance2000Icon.setVisibility(View.INVISIBLE);
                fragment.distance3000Icon.setVisibility(View.INVISIBLE);
                fragment.distance4000Icon.setVisibility(View.INVISIBLE);
                fragment.distance5000Icon.setVisibility(View.INVISIBLE);
                fragment.searchDistance = 1000;
                break;

            case R.id.query_fragment_distance_2000m:// 搜索半径2000米
                fragment.distance500Icon.setVisibility(View.INVISIBLE);
                fragment.distance1000Icon.setVisibility(View.INVISIBLE);
                fragment.distance2000Icon.setVisibility(View.VISIBLE);
                fragment.distance3000Icon.setVisibility(View.INVISIBLE);
                fragment.distance4000Icon.setVisibility(View.INVISIBLE);
                fragment.distance5000Icon.setVisibility(View.INVISIBLE);
                fragment.searchDistance = 2000;
                break;

            case R.id.query_fragment_distance_3000m:// 搜索半径3000米
                fragment.distance500Icon.setVisibility(View.INVISIBLE);
                fragment.distance1000Icon.setVisibility(View.INVISIBLE);
                fragment.distance2000Icon.setVisibility(View.INVISIBLE);
                fragment.distance3000Icon.setVisibility(View.VISIBLE);
                fragment.distance4000Icon.setVisibility(View.INVISIBLE);
                fragment.distance5000Icon.setVisibility(View.INVISIBLE);
                fragment.searchDistance = 3000;
                break;

            case R.id.query_fragment_distance_4000m:// 搜索半径4000米
                fragment.distance500Icon.setVisibility(View.INVISIBLE);
                fragment.distance1000Icon.setVisibility(View.INVISIBLE);
                fragment.distance2000Icon.setVisibility(View.INVISIBLE);
                fragment.distance3000Icon.setVisibility(View.INVISIBLE);
                fragment.distance4000Icon.setVisibility(View.VISIBLE);
                fragment.distance5000Icon.setVisibility(View.INVISIBLE);
                fragment.searchDistance = 4000;
                break;

            case R.id.query_fragment_distance_5000m:// 搜索半径5000米
                fragment.distance500Icon.setVisibility(View.INVISIBLE);
                fragment.distance1000Icon.setVisibility(View.INVISIBLE);
                fragment.distance2000Icon.setVisibility(View.INVISIBLE);
                fragment.distance3000Icon.setVisibility(View.INVISIBLE);
                fragment.distance4000Icon.setVisibility(View.INVISIBLE);
                fragment.distance5000Icon.setVisibility(View.VISIBLE);
                fragment.searchDistance = 5000;
                break;

            // The arrangement cases apply the same one-visible rule to the four sortOption icons.
            case R.id.query_fragment_arrangement_0:// 距离范围排序
                fragment.sortOption0Icon.setVisibility(View.VISIBLE);
                fragment.sortOption1Icon.setVisibility(View.INVISIBLE);
                fragment.sortOption2Icon.setVisibility(View.INVISIBLE);
                fragment.sortOption3Icon.setVisibility(View.INVISIBLE);
                // searchArrangement holds 0 to 3 and is sent as the arrangement extra on the next
                // search.
                fragment.searchArrangement = 0;// 排序为范围排序
                break;

            case R.id.query_fragment_arrangement_1:// 距离类型排序
                fragment.sortOption0Icon.setVisibility(View.INVISIBLE);
                fragment.sortOption1Icon.setVisibility(View.VISIBLE);
                fragment.sortOption2Icon.setVisibility(View.INVISIBLE);
                fragment.sortOption3Icon.setVisibility(View.INVISIBLE);
                fragment.searchArrangement = 1;// 排序为类型排序
                break;

            case R.id.query_fragment_arrangement_2:// 距离关键字排序
                fragment.sortOption0Icon.setVisibility(View.INVISIBLE);
                fragment.sortOption1Icon.setVisibility(View.INVISIBLE);
                fragment.sortOption2Icon.setVisibility(View.VISIBLE);
                fragment.sortOption3Icon.setVisibility(View.INVISIBLE);
                fragment.searchArrangement = 2;// 排序为关键字排序
                break;

            case R.id.query_fragment_arrangement_3:// 距离历史排序
                fragment.sortOption0Icon.setVisibility(View.INVISIBLE);
                fragment.sortOption1Icon.setVisibility(View.INVISIBLE);
                fragment.sortOption2Icon.setVisibility(View.INVISIBLE);
                fragment.sortOption3Icon.setVisibility(View.VISIBLE);
                fragment.searchArrangement = 3;// 排序为历史排序
                break;

            // The two lift cases toggle liftOption0Icon and liftOption1Icon, and searchLift
            // becomes 0 or 1.
            case R.id.query_fragment_lift_0:// 提升附近
                fragment.liftOption0Icon.setVisibility(View.VISIBLE);
                fragment.liftOption1Icon.setVisibility(View.INVISIBLE);
                fragment.searchLift = 0;// 搜索内容为周边附近
                break;

            case R.id.query_fragment_lift_1:// 提升热点
                fragment.liftOption0Icon.setVisibility(View.INVISIBLE);
                fragment.liftOption1Icon.setVisibility(View.VISIBLE);
                fragment.searchLift = 1;// 搜索内容为热点附近
                break;

            // The classification screen opens without any location check and without any of the
            // option values.
            case R.id.query_fragment_cate_btn:// 点击进入分类界面
                Intent intent = new Intent();
                intent.setClass(fragment.activity, CatetoryClassifyActivity.class);
                fragment.startActivity(intent);
                break;

            case R.id.query_fragment_businessarea_btn:// 点击进入热门商圈查询界面
                // A business-area id of 0 from the application means only a toast is shown and
                // nothing opens.
                if (fragment.app.getBusinessAreaId() == 0) {
                    Toast.makeText(fragment.activity, "亲，该区域暂不提供按商圈查询", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intentA = new Intent();
                    intentA.setClass(fragment.activity, SubAreaActivity.class);
                    // flag 0 marks a business-area lookup. The subway case sends flag 1 with the
                    // same area_id key, so the sub-area screen separates them by flag alone.
                    intentA.putExtra("flag", 0);
                    intentA.putExtra("area_id", fragment.app.getBusinessAreaId());
                    fragment.startActivity(intentA);
                }
                break;

            case R.id.query_fragment_subway_btn:// 点击进入地铁线查询界面
                // Same pattern for the subway id: 0 gives a toast, otherwise flag 1 and the subway
                // id are sent.
                if (fragment.app.getSubwayAreaId() == 0) {
                    Toast.makeText(fragment.activity, "亲，该区域暂不提供按地铁查询", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intentB = new Intent();
                    intentB.setClass(fragment.activity, SubAreaActivity.class);
                    intentB.putExtra("flag", 1);
                    intentB.putExtra("area_id", fragment.app.getSubwayAreaId());
                    fragment.startActivity(intentB);
                }
                break;
        }
    }
}
