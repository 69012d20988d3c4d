/*
 * Drives the home screen fragment. onActivityCreated looks up its views in the host activity,
 * sizes the four-column tiles from the screen width, builds the paged category banner and wires
 * click and item listeners. Then, depending on network and location state, it starts background
 * Runnables on new threads. Those Runnables and the listener classes each receive this fragment
 * and read or write its package-private fields, so lists, adapters, dialog and flags are state
 * shared among them. carouselHandler times the banner through resetCarouselTimer, and
 * onActivityResult updates the application's area and city before reloading.
 */
package com.brabelix.shops.user.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.util.DensityUtil;
import com.brabelix.shops.user.view.MyGridView;
import com.brabelix.shops.user.view.MyListView;
import com.brabelix.shops.user.view.MyScrollView2;
import com.brabelix.shops.user.view.MyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页Fragment
 *
 */
public class MainController extends Fragment {
    /**
     * Both codes are 1. onActivityResult acts only when the request and result codes both match,
     * so any other result is ignored.
     */
    private static final int AREA_REQUEST_CODE = 1;
    private static final int AREA_RESULT_CODE = 1;

    /**
     * Delay before the next carousel step: 5 * 1000 ms, or 5 seconds, posted by
     * resetCarouselTimer.
     */
    private static final long CAROUSEL_PERIOD = 5 * 1000;

    List<com.brabelix.shops.user.model.Shop> shopItems = new ArrayList<com.brabelix.shops.user.model.Shop>();
    List groupItems = new ArrayList();
    List cachedItems = new ArrayList();

    /**
     * Each listener and Runnable below is built with this fragment at field initialization, before
     * any view is found. The view fields they later read are only set in onActivityCreated.
     */
    View.OnClickListener entryClickListener = new HomeEntryClickListener(this);
    View.OnClickListener bannerClickListener = new CategoryClickListener(this);
    View.OnClickListener viewClickListener = new MainClickListener(this);
    Runnable carouselTask = new MainNotifyTask(this);
    Runnable locationTask = new MainBannerTask(this);
    Runnable cityLoadTask = new MainAreaTask(this);
    Runnable loadShopsTask = new LoadShopsTask(this);
    Runnable reloadTask1 = new LoadShopDetailTask(this);
    Runnable reloadTask2 = new LoadCommentsTask(this);
    Runnable refreshTask = new ShopFavoriteTask(this);

    TextView categoryLabel1;
    TextView categoryLabel2;
    private TextView categoryLabel3;
    TextView categoryLabel4;
    private TextView categoryLabel5;
    private TextView categoryLabel6;
    private TextView categoryLabel7;

    ImageView navIcon1;
    ImageView navIcon2;
    ImageView navIcon3;
    ImageView navIcon4;
    ImageView navIcon5;

    TextView navText1;
    TextView navText2;
    TextView navText3;

    private LinearLayout tileLayout1;
    private ImageView tileIcon1;

    private LinearLayout tileLayout2;
    private ImageView tileIcon2;

    private LinearLayout tileLayout3;
    private ImageView tileIcon3;

    private LinearLayout tileLayout4;
    private ImageView tileIcon4;


    private LinearLayout cityLayout;
    private LinearLayout searchLayout;
    private LinearLayout scanLayout;
    private LinearLayout shoppingLayout;
    private LinearLayout groupLayout;
    private LinearLayout sosLayout;
    private LinearLayout preferentialLayout;
    private LinearLayout bannerLayout;
    LinearLayout entryLayout;
    LinearLayout guideLayout;
    LinearLayout moreLayout;
    LinearLayout emptyLayout;

    TextView cityText;
    com.loader.ImageLoader locationClient;
    Dialog progressDialog;
    int areaId;
    /**
     * Only created when the application is not yet located at startup.
     */
    LocationCallback locationListener;
    LayoutInflater inflater;
    /**
     * Created as a ShopHomeHandler in onActivityCreated, after initBanner, and used to post
     * carouselTask.
     */
    Handler carouselHandler;

    private String selectedCity = null;

    List pages;

    /**
     * Both are computed in onActivityCreated; padding stays 0 until then.
     */
    private int columnWidth;
    private int padding = 0;

    String cityCode = null;
    private String lastCity = null;

    com.brabelix.shops.user.adapter.LevelAdapter categoryAdapter;

    private MyViewPager pager;

    String areaName;
    String cityName;
    int userId = 0;
    String selectedAreaId = null;
    boolean locationReady = false;
    double latitude = -1.0;
    double longitude = -1.0;
    int selectedPosition = -1;
    boolean refreshing = false;
    int totalPages;
    int currentPage;

    /**
     * Maps null and the literal "Unknown" to an empty string and returns any other value
     * unchanged. For example, "Unknown" gives "" and "Bay" gives "Bay", so unknown parts drop out
     * of the address label.
     */
    public String filterUnknown(String value){
        if (value == null || value.equals("Unknown")) {
            return "";
        }
        return value;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == AREA_REQUEST_CODE&& resultCode == AREA_RESULT_CODE){
            if(data != null){
                // getIntExtra falls back to 0 when area_id is missing.
                areaId = data.getIntExtra("area_id",0);
                pickedCity = data.getStringExtra("city");
                // When isGPS is true, the application's area id is reset to 0 and areaChanged is
                // cleared. Otherwise the picked area id is stored and areaChanged is set. useGps
                // ends up opposite to isGPS in both cases.
                if (data.getBooleanExtra("isGPS", false)) {
                    useGps = false;
                    app.setAreaChanged(false);
                    app.setAreaId(0);
                } else {
                    useGps = true;
                    app.setAreaChanged(true);
                    app.setAreaId(areaId);
                }
                app.setCity(pickedCity);
                Log.i("----isGps", data.getBooleanExtra("isGPS", false) + "---area_id--" + areaId + "--city-" + pickedCity);
                Log.i("----isChange", app.isAreaChanged() + "--area_id-" + app.getAreaId() + "--city-" + app.getCity());
                cityText.setText(pickedCity);
                // A new thread starts on every matching result, so repeated picks can run several
                // cityLoadTask instances at once.
                new Thread(this.cityLoadTask).start();
            }
        }
    }

    /**
     * useGps and pickedCity are written only by onActivityResult.
     */
    boolean locationEnabled = false;
    private boolean useGps = false;
    private String pickedCity = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    /**
     * 首页初始化
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mode is fixed to 0 before the branches below that test it.
        mode = 0;
        // activity and app must be set first, since every later lookup and flag read goes through
        // them.
        activity = getActivity();
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        app = (MyApplication) activity.getApplication();

        DisplayMetrics dms = getResources().getDisplayMetrics();
        // padding is 10 dp converted to pixels by DensityUtil.
        padding = DensityUtil.dipToPx(activity, 10.0F);
        // The five paddings are removed from the screen width and the rest is split over four
        // columns. For example, with padding 30 px on a 1080 px screen, (1080 - 150) / 4 = 232 px
        // after integer division.
        columnWidth = (dms.widthPixels - 5 * padding) / 4;
        // Tiles take the column width as their height, so the four tile rows match the grid's cell
        // size.
        itemHeight = columnWidth;
        locationClient = new com.loader.ImageLoader(activity);
        this.locateAnimation = AnimationUtils.loadAnimation(activity, R.anim.refresh_animation);
        // Every view is looked up through the host activity, not the inflated fragment view, so an
        // id repeated elsewhere in the activity could return the wrong view.
        this.cityLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_address_btn);
        this.cityText = (TextView) activity.findViewById(R.id.home_fragment_address_text);
        this.searchLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_query_edit_btn);
        this.scanLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_message_btn);

        this.scrollView = (MyScrollView2) activity.findViewById(R.id.home_fragment_scrollview);
        this.scrollAnchor = activity.findViewById(R.id.home_fragment_focusable_view);
        this.scrollView.requestChildFocus(this.scrollAnchor, null);

        this.bannerLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_position_lin);

        this.locationText = (TextView) activity.findViewById(R.id.home_fragment_mylocation);
        this.locateIcon = (ImageView) activity.findViewById(R.id.home_fragment_one_key_position);
        this.bannerGallery = (Gallery) activity.findViewById(R.id.home_fragment_gallery);
        this.bannerRadioGroup = (RadioGroup) activity.findViewById(R.id.home_fragment_radios);

        this.shoppingLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_top_cate1);
        this.groupLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_top_cate2);
        this.sosLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_top_cate3);
        this.preferentialLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_top_cate4);
        this.guideLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_standard_layout);
        this.moreLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_standard_nearShop_lin);
        this.moreText = (TextView) activity.findViewById(R.id.home_fragment_standard_nearShop_lable);
        this.nearbyList = (MyListView) activity.findViewById(R.id.home_fragment_standard_nearShop_ListView);
        this.nearbyMoreText = (TextView) activity.findViewById(R.id.home_fragment_standard_nearShop_more);

        this.emptyLayout = (LinearLayout) activity.findViewById(R.id.home_fragment_custom_layout);
        this.emptyIcon = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_image);
        this.emptyText = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_name);
        this.navIcon1 = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_rate1);
        this.navIcon2 = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_rate2);
        this.navIcon3 = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_rate3);
        this.navIcon4 = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_rate4);
        this.navIcon5 = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_rate5);

        this.navText1 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_score);
        this.navText2 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_visitor_text);
        this.navText3 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_visitor_num);

        this.tileLayout1 = (LinearLayout) activity.findViewById(R.id.home_fragment_custom_shop_zixun_lin);
        this.tileLayout2 = (LinearLayout) activity.findViewById(R.id.home_fragment_custom_shop_gukedianping_lin);
        this.tileLayout3 = (LinearLayout) activity.findViewById(R.id.home_fragment_custom_shop_youhui_lin);
        this.tileLayout4 = (LinearLayout) activity.findViewById(R.id.home_fragment_custom_shop_vip_lin);
        this.tileIcon1 = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_zixun);
        this.tileIcon2 = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_gukedianping);
        this.tileIcon3 = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_youhui);
        this.tileIcon4 = (ImageView) activity.findViewById(R.id.home_fragment_custom_shop_vip);
        // The cast to LinearLayout.LayoutParams requires each tile to sit directly in a
        // LinearLayout; otherwise it throws ClassCastException.
        LinearLayout.LayoutParams tileParam = (LinearLayout.LayoutParams) this.tileLayout1.getLayoutParams();
        tileParam.height = this.itemHeight;
        this.tileLayout1.setLayoutParams(tileParam);

        tileParam = (LinearLayout.LayoutParams) this.tileLayout2.getLayoutParams();
        tileParam.height = this.itemHeight;
        this.tileLayout2.setLayoutParams(tileParam);

        tileParam = (LinearLayout.LayoutParams) this.tileLayout3.getLayoutParams();
        tileParam.height = this.itemHeight;
        this.tileLayout3.setLayoutParams(tileParam);

        tileParam = (LinearLayout.LayoutParams) this.tileLayout4.getLayoutParams();
        tileParam.height = this.itemHeight;
        this.tileLayout4.setLayoutParams(tileParam);

        this.categoryGrid = (MyGridView) activity.findViewById(R.id.home_fragment_custom_shop_model_girdview);
        // Four columns match the divisor used for columnWidth.
        this.categoryGrid.setNumColumns(4);
        this.categoryGrid.setColumnWidth(this.columnWidth);
        this.categoryGrid.setSelector(R.drawable.home_gridview_item_state);

        this.categoryLabel1 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_note);
        this.categoryLabel2 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_phone);
        this.categoryLabel3 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_call);
        this.categoryLabel4 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_address);
        this.categoryLabel5 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_look_address);
        this.categoryLabel6 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_favorite);
        this.categoryLabel7 = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_share);
        this.promoList = (MyListView) activity.findViewById(R.id.home_fragment_custom_commodity_listview);
        this.promoMoreText = (TextView) activity.findViewById(R.id.home_fragment_custom_look_all_commodity);
        this.promoTitleText = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_comment_num);
        this.recommendList = (MyListView) activity.findViewById(R.id.home_fragment_custom_shop_comment_listview);
        this.recommendMoreText = (TextView) activity.findViewById(R.id.home_fragment_custom_shop_lookall_comment);
        this.recommendTitleText = (TextView) activity.findViewById(R.id.home_fragment_custom_other_shop);

        // Mode 0 shows guideLayout and hides emptyLayout; any other mode hides both.
        if (mode == 0) {
            this.guideLayout.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
        } else {
            this.guideLayout.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.GONE);
        }
        // initBanner runs before carouselHandler exists, and resetCarouselTimer dereferences that
        // handler, so nothing may call it until the handler is created just below.
        initBanner();

        carouselHandler = new ShopHomeHandler(this);
        // The top bar items, detail labels and tiles all share the single viewClickListener
        // instance. The four top entry cells share entryClickListener.
        this.cityLayout.setOnClickListener(this.viewClickListener);
        this.searchLayout.setOnClickListener(this.viewClickListener);
        this.scanLayout.setOnClickListener(this.viewClickListener);
        this.shoppingLayout.setOnClickListener(this.entryClickListener);
        this.groupLayout.setOnClickListener(this.entryClickListener);
        this.sosLayout.setOnClickListener(this.entryClickListener);
        this.preferentialLayout.setOnClickListener(this.entryClickListener);

        this.bannerLayout.setOnClickListener(this.viewClickListener);
        this.locateIcon.setOnClickListener(this.viewClickListener);
        this.nearbyMoreText.setOnClickListener(this.viewClickListener);
        this.emptyIcon.setOnClickListener(this.viewClickListener);
        this.categoryLabel3.setOnClickListener(this.viewClickListener);
        this.categoryLabel5.setOnClickListener(this.viewClickListener);
        this.categoryLabel6.setOnClickListener(this.viewClickListener);
        this.categoryLabel7.setOnClickListener(this.viewClickListener);
        this.promoMoreText.setOnClickListener(this.viewClickListener);
        this.recommendMoreText.setOnClickListener(this.viewClickListener);
        this.tileLayout1.setOnClickListener(this.viewClickListener);
        this.tileLayout2.setOnClickListener(this.viewClickListener);
        this.tileLayout3.setOnClickListener(this.viewClickListener);
        this.tileLayout4.setOnClickListener(this.viewClickListener);
        this.recommendTitleText.setOnClickListener(this.viewClickListener);

        // A missing or unavailable network gets a long toast and skips the location and loading
        // steps. The banner task and the item listeners below are still set up.
        if ((networkInfo == null) || (!networkInfo.isAvailable())){
            Toast.makeText(activity, "亲，网络不可用，请先连接网络", Toast.LENGTH_LONG).show();
        }else{
            // Stores the application's located flag at this moment; HomeEntryClickListener
            // refreshes it on each click.
            this.locationEnabled = this.app.isLocated();
            if (this.locationEnabled) {
                StringBuilder locationTips = new StringBuilder();
                com.tencent.tencentmap.lbssdk.d addr = this.app.getLocationDetail();
                // Without location detail, the label falls back to the application's raw longitude
                // and latitude.
                if (addr == null) {
                    locationTips.append("当前位置  经度：").append(this.app.getLongitude()).append("/纬度：").append(this.app.getLatitude());
                } else {
                    // With detail, fields k, l, m, n and q are each passed through filterUnknown,
                    // joined by single spaces and ended with a newline.
                    locationTips.append(filterUnknown(addr.k)).append(" ").append(filterUnknown(addr.l)).append(" ").append(filterUnknown(addr.m)).append(" ").append(filterUnknown(addr.n)).append(" ").append(filterUnknown(addr.q)).append("\n");
                    // A null l becomes "", so indexOf returns -1, nothing is trimmed and an empty
                    // city is stored.
                    String city = addr.l == null ? "" : addr.l;
                    // Only a 市 that is the first and also the last character is trimmed. For a
                    // three-character value ending in 市, end is 2, which equals length - 1, so the
                    // last character is dropped. A value whose first 市 appears earlier keeps its
                    // trailing one.
                    int end = city.indexOf("市");
                    if(end >= 0 && city.length() - 1 == end){
                        city = city.substring(0, city.length() - 1);
                    }
                    app.setCity(city);
                    cityText.setText(city);
                }
                this.locationText.setText(locationTips);
                // A progress dialog is shown and loading is set before loadShopsTask and
                // cityLoadTask start on two separate threads, so they run concurrently.
                if (this.mode == 0){
                    this.progressDialog = new com.brabelix.shops.user.view.LoadingDialog().create(activity, "");
                    this.progressDialog.show();
                    this.loading = true;
                    new Thread(this.loadShopsTask).start();
                    new Thread(this.cityLoadTask).start();
                }
            } else {
                // When not located, the locate icon spins and the label shows a locating message
                // while the callback is handed to the lbssdk helper.
                this.locateIcon.startAnimation(this.locateAnimation);
                this.locationText.setText("定位中……");
                this.locationListener = new LocationCallback(this, 1, 3, 1);
                // The helper call's return value is only logged, and a(1000L) is then called on
                // the same accessor.
                Log.e("REQLOC3", "res: " + com.tencent.tencentmap.lbssdk.a_2.a().a(activity.getApplicationContext(), this.locationListener));
                com.tencent.tencentmap.lbssdk.a_2.a().a(1000L);
            }
        }
        // A nonzero mode shows a progress dialog, sets loading and runs reloadTask1 and
        // reloadTask2 on separate threads.
        if (mode != 0){
            this.progressDialog = new com.brabelix.shops.user.view.LoadingDialog().create(activity, "");
            this.progressDialog.show();
            this.loading = true;
            new Thread(this.reloadTask1).start();
            new Thread(this.reloadTask2).start();
        }
        // locationTask starts on every creation, whatever the network and location state.
        new Thread(this.locationTask).start();

        // Item listeners are attached last, each built with this fragment.
        this.nearbyList.setOnItemClickListener(new NearbyShopClickListener(this));
        this.promoList.setOnItemClickListener(new CommodityClickListener(this));
        this.categoryGrid.setOnItemClickListener(new CommodityModuleClickListener(this));
        this.bannerGallery.setOnItemSelectedListener(new PromotionPageListener(this));
        this.bannerGallery.setOnItemClickListener(new ShopEntryClickListener(this));
    }

    /**
     * Cached in onActivityCreated and null before it, so anything using it must run after that
     * call.
     */
    FragmentActivity activity;

    /**
     * 初始化Banner轮播广告
     */
    private void initBanner(){
        // Builds three category pages for the view pager and hooks all 21 cells (8, 8 and 5) to
        // the one bannerClickListener. It then adds one indicator dot per page and swaps in a
        // slower scroller.
        pager = (MyViewPager) activity.findViewById(R.id.viewPager);
        // dotViews is sized from this list, so adding a page here also adds a dot.
        pages = new ArrayList();
        LayoutInflater inflater = activity.getLayoutInflater();
        LinearLayout page_1 = (LinearLayout) inflater.inflate(R.layout.home_frament_cate_view1, null);
        LinearLayout page_2 = (LinearLayout) inflater.inflate(R.layout.home_frament_cate_view2, null);
        LinearLayout page_3 = (LinearLayout) inflater.inflate(R.layout.home_frament_cate_view3, null);
        pages.add(page_1);
        pages.add(page_2);
        pages.add(page_3);

        /**第一页图标*/
        LinearLayout position_01 = (LinearLayout) page_1.findViewById(R.id.layout1_cate01);
        LinearLayout position_02 = (LinearLayout) page_1.findViewById(R.id.layout1_cate02);
        LinearLayout position_03 = (LinearLayout) page_1.findViewById(R.id.layout1_cate03);
        LinearLayout position_04 = (LinearLayout) page_1.findViewById(R.id.layout1_cate04);
        LinearLayout position_05 = (LinearLayout) page_1.findViewById(R.id.layout1_cate05);
        LinearLayout position_06 = (LinearLayout) page_1.findViewById(R.id.layout1_cate06);
        LinearLayout position_07 = (LinearLayout) page_1.findViewById(R.id.layout1_cate07);
        LinearLayout position_08 = (LinearLayout) page_1.findViewById(R.id.layout1_cate08);
        /**第二页图标*/
        LinearLayout position_09 = (LinearLayout) page_2.findViewById(R.id.layout2_cate01);
        LinearLayout position_10 = (LinearLayout) page_2.findViewById(R.id.layout2_cate02);
        LinearLayout position_11 = (LinearLayout) page_2.findViewById(R.id.layout2_cate03);
        LinearLayout position_12 = (LinearLayout) page_2.findViewById(R.id.layout2_cate04);

        LinearLayout position_13 = (LinearLayout) page_2.findViewById(R.id.layout2_cate05);
        LinearLayout position_14 = (LinearLayout) page_2.findViewById(R.id.layout2_cate06);
        LinearLayout position_15 = (LinearLayout) page_2.findViewById(R.id.layout2_cate07);
        LinearLayout position_16 = (LinearLayout) page_2.findViewById(R.id.layout2_cate08);

        /**第三页图标*/
        LinearLayout position_17 = (LinearLayout) page_3.findViewById(R.id.layout3_cate01);
        LinearLayout position_18 = (LinearLayout) page_3.findViewById(R.id.layout3_cate02);
        LinearLayout position_19 = (LinearLayout) page_3.findViewById(R.id.layout3_cate03);
        LinearLayout position_20 = (LinearLayout) page_3.findViewById(R.id.layout3_cate04);
        LinearLayout position_21 = (LinearLayout) page_3.findViewById(R.id.layout3_cate05);

        position_01.setOnClickListener(bannerClickListener);
        position_02.setOnClickListener(bannerClickListener);
        position_03.setOnClickListener(bannerClickListener);
        position_04.setOnClickListener(bannerClickListener);
        position_05.setOnClickListener(bannerClickListener);
        position_06.setOnClickListener(bannerClickListener);
        position_07.setOnClickListener(bannerClickListener);
        position_08.setOnClickListener(bannerClickListener);

        position_09.setOnClickListener(bannerClickListener);
        position_10.setOnClickListener(bannerClickListener);
        position_11.setOnClickListener(bannerClickListener);
        position_12.setOnClickListener(bannerClickListener);
        position_13.setOnClickListener(bannerClickListener);
        position_14.setOnClickListener(bannerClickListener);
        position_15.setOnClickListener(bannerClickListener);
        position_16.setOnClickListener(bannerClickListener);

        position_17.setOnClickListener(bannerClickListener);
        position_18.setOnClickListener(bannerClickListener);
        position_19.setOnClickListener(bannerClickListener);
        position_20.setOnClickListener(bannerClickListener);
        position_21.setOnClickListener(bannerClickListener);


        ViewGroup group = (ViewGroup) activity.findViewById(R.id.viewGroup);
        // With three pages, three dots are created and only index 0 starts focused, matching
        // setCurrentItem(0).
        dotViews = new ImageView[pages.size()];
        for (int i = 0; i < dotViews.length; i++) {
            ImageView imageView = new ImageView(activity);
            // 12 by 12 and the 5 side margins are raw pixels, because LayoutParams takes pixels,
            // so the dots look smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.setMargins(5, 0, 5, 0);
            imageView.setLayoutParams(params);
            dotViews[i] = imageView;
            if (i == 0) {
                dotViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                dotViews[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
            group.addView(imageView);
        }

        pager.setAdapter(new BannerPagerAdapter(this));
        pager.setCurrentItem(0);

        /*控制滑动更流畅，时间间隔更长*/
        try {
            // Reflection replaces ViewPager's private mScroller field. If the lookup or assignment
            // throws, the exception is printed and the pager keeps its own scroller.
            Field mField;
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            com.brabelix.shops.user.util.SlowScroller scroller = new com.brabelix.shops.user.util.SlowScroller(pager.getContext(), new AccelerateInterpolator());
            mField.set(pager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pager.setOnPageChangeListener(new PageChangeListener(this));
    }

    private void setDotSelected(int position) {
        // Only the dot at position is focused and all others are unfocused; a position outside 0
        // to dotViews.length - 1 leaves every dot unfocused.
        for (int i = 0; i < dotViews.length; i++) {
            if (i == position) {
                dotViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                dotViews[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    // Lets the page change listener highlight the indicator dot of the current page.
    static void selectDot(MainController fragment, int position) {
        // Throws NullPointerException if called before initBanner, since dotViews is allocated
        // there.
        fragment.setDotSelected(position);
    }


    /**
     * 重置Banner轮播广告
     */
    final void resetCarouselTimer(){
        // removeCallbacks clears every pending post of carouselTask on this handler before one new
        // post. Repeated calls therefore restart the 5 second countdown instead of stacking runs.
        this.carouselHandler.removeCallbacks(this.carouselTask);
        this.carouselHandler.postDelayed(this.carouselTask, CAROUSEL_PERIOD);
    }

    com.brabelix.shops.user.model.Shop shopService;

    private ConnectivityManager connectivityManager;
    int itemHeight;
    MyApplication app = null;
    private View scrollAnchor;
    private MyScrollView2 scrollView;


    Animation locateAnimation;
    TextView locationText;
    ImageView locateIcon;


    ImageView emptyIcon;
    TextView emptyText;

    com.brabelix.shops.user.adapter.ShopItemAdapter promoAdapter;
    MyListView promoList;

    MyListView nearbyList;

    MyGridView categoryGrid;

    private TextView moreText;
    private TextView nearbyMoreText;
    private TextView promoMoreText;
    private TextView recommendMoreText;

    private TextView promoTitleText;
    private TextView recommendTitleText;

    Gallery bannerGallery;
    RadioGroup bannerRadioGroup;
    RadioButton[] bannerRadioButtons;
    private ImageView[] dotViews;
    com.brabelix.shops.user.adapter.ProductAdapter nearbyAdapter;

    com.brabelix.shops.user.adapter.LevelAdapter recommendAdapter;
    com.brabelix.shops.user.adapter.CustomItemAdapter shopInfo;
    com.brabelix.shops.user.adapter.BannerGalleryAdapter bannerAdapter;
    List<com.brabelix.shops.user.model.CustomModule> cityList = new ArrayList<com.brabelix.shops.user.model.CustomModule>();
    List<com.brabelix.shops.user.model.Commodity> districtList = new ArrayList<com.brabelix.shops.user.model.Commodity>();
    List streetList = new ArrayList();

    /**
     * Selects the guide layout with shop loading (0) or the reload tasks; onActivityCreated sets
     * it to 0.
     */
    int mode;
    boolean loading = false;

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Calls b() on the lbssdk helper through the same a() accessor used when locating began,
        // then logs.
        com.tencent.tencentmap.lbssdk.a_2.a().b();
        android.util.Log.e("removeLocationUpdate3", "--onDestroy");
    }

    MyListView recommendList;

}
