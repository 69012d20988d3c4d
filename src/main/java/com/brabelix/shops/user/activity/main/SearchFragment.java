/*
 * Builds the search page as a support-library fragment. onCreateView only inflates the layout.
 * onActivityCreated then takes the host activity and application, starts a location request if the
 * application has no position yet, finds each widget through the activity and attaches one shared
 * click listener to all the interactive views. SearchClickListener does all the click handling,
 * working directly on this fragment's package-private fields. Those fields carry the keyword, the
 * three search options and their check icons from the option taps to the final search intent.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;

/**
 * <p>标题: 查询页面</p>
 * <p>功能: 商品查询进入的页面</p>
 */
public class SearchFragment extends Fragment {

    /*************************************************定义用于全局的变量*************************************************/

	/*************************************************搜索输入控件*************************************************/

    EditText keywordInput;// 输入关键字控件
    /**
     * Private views are needed only to attach the listener; the package-private ones are read or
     * changed by SearchClickListener.
     */
    private ImageView searchButton;// 搜索按钮
    private TextView foodLabel;// 美食标签
    private TextView convenienceLabel;// 便利店标签
    private TextView beautyLabel;// 化妆品标签
    private TextView ktvLabel;// ktv标签
    private TextView cinemaLabel;// 电影院标签
    private TextView hotelLabel;// 酒店标签

	/*************************************************搜索输入控件*************************************************/

	/*************************************************搜索距离控件*************************************************/

    private RelativeLayout distance500Layout;// 搜索半径500米
    /**
     * Each icon is a check mark that SearchClickListener shows or hides, keeping one of the six
     * visible at a time.
     */
    ImageView distance500Icon;// 当前距离图标提示500米

    private RelativeLayout distance1000Layout;// 搜索半径1000米
    ImageView distance1000Icon;// 当前距离图标提示1000米

    private RelativeLayout distance2000Layout;// 搜索半径2000米
    ImageView distance2000Icon;// 当前距离图标提示2000米

    private RelativeLayout distance3000Layout;// 搜索半径3000米
    ImageView distance3000Icon;// 当前距离图标提示3000米

    private RelativeLayout distance4000Layout;// 搜索半径4000米
    ImageView distance4000Icon;// 当前距离图标提示4000米

    private RelativeLayout distance5000Layout;// 搜索半径5000米
    ImageView distance5000Icon;// 当前距离图标提示5000米

	/*************************************************搜索距离控件*************************************************/

	/*************************************************搜索距离排序控件*************************************************/

    private RelativeLayout sortOption0Layout;// 距离范围排序方式布局
    private RelativeLayout sortOption1Layout;// 距离类型排序方式布局
    private RelativeLayout sortOption2Layout;// 距离关键字排序方式布局
    private RelativeLayout sortOption3Layout;// 距离历史排序方式布局

    /**
     * The four sort icons follow the same one-visible rule, driven by the arrangement rows.
     */
    ImageView sortOption0Icon;// 当前距离范围图标提示
    ImageView sortOption1Icon;// 当前距离类型图标提示
    ImageView sortOption2Icon;// 当前距离关键字图标提示
    ImageView sortOption3Icon;// 当前距离历史图标提示

	/*************************************************搜索距离排序控件*************************************************/

	/*************************************************搜索提升控件*************************************************/

    private RelativeLayout liftOption0Layout;// 提升附近控件布局
    private RelativeLayout liftOption1Layout;// 提升热点控件布局

    /**
     * Of these two icons, the listener keeps only the one for the current lift choice visible.
     */
    ImageView liftOption0Icon;// 提升附近控件图标提示
    ImageView liftOption1Icon;// 提升热点控件图标提示

	/*************************************************搜索提升控件*************************************************/

	/*************************************************商品分类搜索输入控件*************************************************/

    private LinearLayout categoryLayout;// 按商品类别分类搜索布局
    private LinearLayout businessCircleLayout;// 按商圈搜索布局
    private LinearLayout subwayLayout;// 按地铁线搜索布局

	/*************************************************商品分类搜索输入控件*************************************************/

	/*************************************************搜索内容逻辑控件*************************************************/

    String keyword;// 输入的关键字
    /**
     * These are the values sent if the user never taps an option: 1000 metres, arrangement 0 and
     * lift 0. SearchClickListener overwrites them and sends them as the distance, arrangement and
     * lift extras.
     */
    int searchDistance = 1000;// 搜索的距离半径，单位：米
    int searchArrangement = 0;// 搜索结果排序方式
    int searchLift = 0;// 搜索的提升方式
    /**
     * Set in onActivityCreated rather than at construction, because getActivity() has a host only
     * after attachment. It serves as the Context for toasts and intents.
     */
    FragmentActivity activity;// 引用搜索上下文

	/*************************************************搜索内容逻辑控件*************************************************/

	/*************************************************定位信息控件*************************************************/

    MyApplication app = null;// 引用应用程序
    /**
     * A copy of the application's located flag, which the listener refreshes before each
     * location-dependent action.
     */
    boolean locationAvailable = false;// 是否已经获得位置信息
    /**
     * Created only when no position is known at start-up, so otherwise it stays null.
     */
    private LocationCallback2 locationListener;// 位置监听器

	/*************************************************定位信息控件*************************************************/

    View.OnClickListener clickListener = new SearchClickListener(this);// 定义事件监听器

    /*************************************************定义用于全局的变量*************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.query_fragment, container, false);
    }

    /**
     * <p>功能: 初始化</p>
     *
     * @param savedInstanceState 存储对象
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();// 获得上下文

        // The cast throws ClassCastException unless the process's Application object is a
        // MyApplication.
        app = (MyApplication) activity.getApplication();// 获得全局应用对象

        locationAvailable = app.isLocated();// 获得保存在全局的定位状态

        // The location request runs only while the application has no position. Once the flag is
        // set on the application, later creations of this fragment skip registration.
        if (!locationAvailable) {// 尚未获得位置信息时请求定位
            int interval_type = 1;
            int location_time = 3;
            int location_distance = 1;
            locationListener = new LocationCallback2(this, interval_type, location_time, location_distance);// 定义用于获取位置信息的监听器

            // The integer returned by the registration call is only logged at error level under
            // tag REQLOC and never checked, so setup continues whatever it returns.
            int res = com.tencent.tencentmap.lbssdk.a_2.a().a(activity.getApplicationContext(), locationListener);// 注册位置监听器
            Log.e("REQLOC", "res: " + res);
            com.tencent.tencentmap.lbssdk.a_2.a().a(1000L);
        }

        // Views are looked up through the activity's hierarchy. If any id is missing there,
        // findViewById returns null and the matching setOnClickListener call below throws
        // NullPointerException.
        keywordInput = (EditText) activity.findViewById(R.id.query_fragment_edit_text);// 输入关键字控件
        searchButton = (ImageView) activity.findViewById(R.id.query_fragment_submit_btn);// 搜索按钮
        foodLabel = (TextView) activity.findViewById(R.id.query_fragment_label1_text);// 美食标签
        convenienceLabel = (TextView) activity.findViewById(R.id.query_fragment_label2_text);// 便利店标签
        beautyLabel = (TextView) activity.findViewById(R.id.query_fragment_label3_text);// 化妆品标签
        ktvLabel = (TextView) activity.findViewById(R.id.query_fragment_label4_text);// ktv标签
        cinemaLabel = (TextView) activity.findViewById(R.id.query_fragment_label5_text);// 电影院标签
        hotelLabel = (TextView) activity.findViewById(R.id.query_fragment_label6_text);// 酒店标签

        // The layouts are the click targets whose ids SearchClickListener switches on, while the
        // selected icons below are only shown or hidden.
        distance500Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_distance_500m);// 搜索半径500米
        distance1000Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_distance_1000m);// 搜索半径1000米
        distance2000Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_distance_2000m);// 搜索半径2000米
        distance3000Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_distance_3000m);// 搜索半径3000米
        distance4000Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_distance_4000m);// 搜索半径4000米
        distance5000Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_distance_5000m);// 搜索半径5000米

        distance500Icon = (ImageView) activity.findViewById(R.id.query_fragment_500m_selected);// 当前距离图标提示500米
        distance1000Icon = (ImageView) activity.findViewById(R.id.query_fragment_1000m_selected);// 当前距离图标提示1000米
        distance2000Icon = (ImageView) activity.findViewById(R.id.query_fragment_2000m_selected);// 当前距离图标提示2000米
        distance3000Icon = (ImageView) activity.findViewById(R.id.query_fragment_3000m_selected);// 当前距离图标提示3000米
        distance4000Icon = (ImageView) activity.findViewById(R.id.query_fragment_4000m_selected);// 当前距离图标提示4000米
        distance5000Icon = (ImageView) activity.findViewById(R.id.query_fragment_5000m_selected);// 当前距离图标提示5000米

        sortOption0Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_arrangement_0);// 距离范围排序方式布局
        sortOption1Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_arrangement_1);// 距离类型排序方式布局
        sortOption2Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_arrangement_2);// 距离关键字排序方式布局
        sortOption3Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_arrangement_3);// 距离历史排序方式布局

        sortOption0Icon = (ImageView) activity.findViewById(R.id.query_fragment_arrangement_0_selected);// 当前距离范围图标提示
        sortOption1Icon = (ImageView) activity.findViewById(R.id.query_fragment_arrangement_1_selected);// 当前距离类型图标提示
        sortOption2Icon = (ImageView) activity.findViewById(R.id.query_fragment_arrangement_2_selected);// 当前距离关键字图标提示
        sortOption3Icon = (ImageView) activity.findViewById(R.id.query_fragment_arrangement_3_selected);// 当前距离历史图标提示

        liftOption0Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_lift_0);// 提升附近控件布局
        liftOption1Layout = (RelativeLayout) activity.findViewById(R.id.query_fragment_lift_1);// 提升热点控件布局

        liftOption0Icon = (ImageView) activity.findViewById(R.id.query_fragment_lift_0_selected);// 提升附近控件图标提示
        liftOption1Icon = (ImageView) activity.findViewById(R.id.query_fragment_lift_1_selected);// 提升热点控件图标提示

        categoryLayout = (LinearLayout) activity.findViewById(R.id.query_fragment_cate_btn);// 按商品类别分类搜索布局
        businessCircleLayout = (LinearLayout) activity.findViewById(R.id.query_fragment_businessarea_btn);// 按商圈搜索布局
        subwayLayout = (LinearLayout) activity.findViewById(R.id.query_fragment_subway_btn);// 按地铁线分类搜索布局

        /*************************************************设置点击监听事件*************************************************/

        searchButton.setOnClickListener(clickListener);// 搜索按钮点击事件
        // All the views share one listener, which tells them apart by id. A view that is not given
        // the listener here never reaches SearchClickListener, even if its id has a case there.
        foodLabel.setOnClickListener(clickListener);// 美食标签点击事件
        convenienceLabel.setOnClickListener(clickListener);// 便利店标签点击事件
        beautyLabel.setOnClickListener(clickListener);// 化妆品标签点击事件
        ktvLabel.setOnClickListener(clickListener);// ktv标签点击事件
        cinemaLabel.setOnClickListener(clickListener);// 电影院标签点击事件
        hotelLabel.setOnClickListener(clickListener);// 酒店标签点击事件

        distance500Layout.setOnClickListener(clickListener);// 搜索半径500米点击事件
        distance1000Layout.setOnClickListener(clickListener);// 搜索半径1000米点击事件
        distance2000Layout.setOnClickListener(clickListener);// 搜索半径2000米点击事件
        distance3000Layout.setOnClickListener(clickListener);// 搜索半径3000米点击事件
        distance4000Layout.setOnClickListener(clickListener);// 搜索半径4000米点击事件
        distance5000Layout.setOnClickListener(clickListener);// 搜索半径5000米点击事件

        sortOption0Layout.setOnClickListener(clickListener);// 距离范围排序方式点击事件
        sortOption1Layout.setOnClickListener(clickListener);// 距离类型排序方式点击事件
        sortOption2Layout.setOnClickListener(clickListener);// 距离关键字排序方式点击事件
        sortOption3Layout.setOnClickListener(clickListener);// 距离历史排序方式点击事件

        liftOption0Layout.setOnClickListener(clickListener);// 提升附近控件点击事件
        liftOption1Layout.setOnClickListener(clickListener);// 提升热点控件点击事件

        // These three open other screens and do not use the keyword or the option fields.
        categoryLayout.setOnClickListener(clickListener);// 按类别分类控件点击事件
        businessCircleLayout.setOnClickListener(clickListener);// 按商圈搜索控件点击事件
        subwayLayout.setOnClickListener(clickListener);// 按地铁线搜索控件点击事件

        /*************************************************设置点击监听事件*************************************************/
    }
}
