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
    private static final int AREA_REQUEST_CODE = 1;
    private static final int AREA_RESULT_CODE = 1;

    private static final long CAROUSEL_PERIOD = 5 * 1000;

    List shopItems = new ArrayList();
    List groupItems = new ArrayList();
    List cachedItems = new ArrayList();

    View.OnClickListener entryClickListener = new HomeEntryClickListener(this);
    View.OnClickListener bannerClickListener = new BannerClickListener(this);
    View.OnClickListener viewClickListener = new ViewClickListener(this);
    Runnable carouselTask = new CarouselTask(this);
    Runnable locationTask = new LocationTask(this);
    Runnable cityLoadTask = new CityLoadTask(this);
    Runnable loadShopsTask = new LoadShopsTask(this);
    Runnable reloadTask1 = new ReloadShopsTask(this);
    Runnable reloadTask2 = new ReloadCityTask(this);
    Runnable refreshTask = new RefreshTask(this);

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
    LocationCallback locationListener;
    LayoutInflater inflater;
    Handler carouselHandler;

    private String selectedCity = null;

    List pages;

    private int columnWidth;
    private int padding = 0;

    String cityCode = null;
    private String lastCity = null;

    com.brabelix.shops.user.adapter.CustomItemAdapter categoryAdapter;

    private MyViewPager pager;

    String areaName;
    String cityName;
    String userId = null;
    double latitude = -1.0;
    double longitude = -1.0;
    int selectedPosition = -1;
    boolean refreshing = false;
    int totalPages;
    int currentPage;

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
                areaId = data.getIntExtra("area_id",0);
                pickedCity = data.getStringExtra("city");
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
                new Thread(this.cityLoadTask).start();
            }
        }
    }

    boolean locationEnabled = false;
    private boolean useGps = false;
    private String pickedCity = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.activity_main_tab_main, container, false);
    }

    /**
     * 首页初始化
     */
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        mode = 0;
        activity = getActivity();
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        app = (MyApplication) activity.getApplication();

        DisplayMetrics dms = getResources().getDisplayMetrics();
        padding = DensityUtil.dipToPx(activity, 10.0F);
        columnWidth = (dms.widthPixels - 5 * padding) / 4;
        itemHeight = columnWidth;
        locationClient = new com.loader.ImageLoader(activity);
        this.locateAnimation = AnimationUtils.loadAnimation(activity, R.anim.shop_indicator_loading);
        this.cityLayout = (LinearLayout) activity.findViewById(R.id.mainCity);
        this.cityText = (TextView) activity.findViewById(R.id.cityText);
        this.searchLayout = (LinearLayout) activity.findViewById(R.id.mainSearch);
        this.scanLayout = (LinearLayout) activity.findViewById(R.id.mainScan);

        this.scrollView = (MyScrollView2) activity.findViewById(R.id.mainScroller);
        this.scrollAnchor = activity.findViewById(R.id.mainScrollAnchor);
        this.scrollView.requestChildFocus(this.scrollAnchor, null);

        this.bannerLayout = (LinearLayout) activity.findViewById(R.id.mainBanner);

        this.locationText = (TextView) activity.findViewById(R.id.locationText);
        this.locateIcon = (ImageView) activity.findViewById(R.id.locateIcon);
        this.bannerGallery = (Gallery) activity.findViewById(R.id.bannerGallery);
        this.bannerRadioGroup = (RadioGroup) activity.findViewById(R.id.bannerRadioGroup);

        this.shoppingLayout = (LinearLayout) activity.findViewById(R.id.shoppingLayout);
        this.groupLayout = (LinearLayout) activity.findViewById(R.id.groupLayout);
        this.sosLayout = (LinearLayout) activity.findViewById(R.id.sosLayout);
        this.preferentialLayout = (LinearLayout) activity.findViewById(R.id.preferentialLayout);
        this.guideLayout = (LinearLayout) activity.findViewById(R.id.mainGuide);
        this.moreLayout = (LinearLayout) activity.findViewById(R.id.mainMore);
        this.moreText = (TextView) activity.findViewById(R.id.mainMoreText);
        this.nearbyList = (MyListView) activity.findViewById(R.id.nearbyShops);
        this.nearbyMoreText = (TextView) activity.findViewById(R.id.mainNearbyMoreText);

        this.emptyLayout = (LinearLayout) activity.findViewById(R.id.emptyLayout);
        this.emptyIcon = (ImageView) activity.findViewById(R.id.mainEmptyStatusIcon);
        this.emptyText = (TextView) activity.findViewById(R.id.mainEmptyStatusText);
        this.navIcon1 = (ImageView) activity.findViewById(R.id.navIcon1);
        this.navIcon2 = (ImageView) activity.findViewById(R.id.navIcon2);
        this.navIcon3 = (ImageView) activity.findViewById(R.id.navIcon3);
        this.navIcon4 = (ImageView) activity.findViewById(R.id.navIcon4);
        this.navIcon5 = (ImageView) activity.findViewById(R.id.navIcon5);

        this.navText1 = (TextView) activity.findViewById(R.id.navText1);
        this.navText2 = (TextView) activity.findViewById(R.id.navText2);
        this.navText3 = (TextView) activity.findViewById(R.id.navText3);

        this.tileLayout1 = (LinearLayout) activity.findViewById(R.id.tileLayout1);
        this.tileLayout2 = (LinearLayout) activity.findViewById(R.id.tileLayout2);
        this.tileLayout3 = (LinearLayout) activity.findViewById(R.id.tileLayout3);
        this.tileLayout4 = (LinearLayout) activity.findViewById(R.id.tileLayout4);
        this.tileIcon1 = (ImageView) activity.findViewById(R.id.tileIcon1);
        this.tileIcon2 = (ImageView) activity.findViewById(R.id.tileIcon2);
        this.tileIcon3 = (ImageView) activity.findViewById(R.id.tileIcon3);
        this.tileIcon4 = (ImageView) activity.findViewById(R.id.tileIcon4);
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

        this.categoryGrid = (MyGridView) activity.findViewById(R.id.categoryGrid);
        this.categoryGrid.setNumColumns(4);
        this.categoryGrid.setColumnWidth(this.columnWidth);
        this.categoryGrid.setSelector(R.drawable.grid_selector);

        this.categoryLabel1 = (TextView) activity.findViewById(R.id.mainCategoryLabel1);
        this.categoryLabel2 = (TextView) activity.findViewById(R.id.mainCategoryLabel2);
        this.categoryLabel3 = (TextView) activity.findViewById(R.id.mainCategoryLabel3);
        this.categoryLabel4 = (TextView) activity.findViewById(R.id.mainCategoryLabel4);
        this.categoryLabel5 = (TextView) activity.findViewById(R.id.mainCategoryLabel5);
        this.categoryLabel6 = (TextView) activity.findViewById(R.id.mainCategoryLabel6);
        this.categoryLabel7 = (TextView) activity.findViewById(R.id.mainCategoryLabel7);
        this.promoList = (MyListView) activity.findViewById(R.id.promoNearbyShops);
        this.promoMoreText = (TextView) activity.findViewById(R.id.mainPromoNearbyMoreText);
        this.promoTitleText = (TextView) activity.findViewById(R.id.tileTitle1);
        this.recommendList = (MyListView) activity.findViewById(R.id.recommendShops);
        this.recommendMoreText = (TextView) activity.findViewById(R.id.mainRecommendShopsText);
        this.recommendTitleText = (TextView) activity.findViewById(R.id.tileTitle2);

        if (mode == 0) {
            this.guideLayout.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
        } else {
            this.guideLayout.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.GONE);
        }
        initBanner();

        carouselHandler = new ShopHomeHandler(this);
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

        if ((networkInfo == null) || (!networkInfo.isAvailable())){
            Toast.makeText(activity, "亲，网络不可用，请先连接网络", Toast.LENGTH_LONG).show();
        }else{
            this.locationEnabled = this.app.isLocated();
            if (this.locationEnabled) {
                StringBuilder locationTips = new StringBuilder();
                com.tencent.tencentmap.lbssdk.d addr = this.app.getLocationDetail();
                if (addr == null) {
                    locationTips.append("当前位置  经度：").append(this.app.getLongitude()).append("/纬度：").append(this.app.getLatitude());
                } else {
                    locationTips.append(filterUnknown(addr.k)).append(" ").append(filterUnknown(addr.l)).append(" ").append(filterUnknown(addr.m)).append(" ").append(filterUnknown(addr.n)).append(" ").append(filterUnknown(addr.q)).append("\n");
                    String city = addr.l;
                    int end = city.indexOf("市");
                    if(city.length() - 1 == end){
                        city = city.substring(0, city.length() - 1);
                    }
                    app.setCity(city);
                    cityText.setText(city);
                }
                this.locationText.setText(locationTips);
                if (this.mode == 0){
                    this.progressDialog = new com.brabelix.shops.user.view.LoadingDialog().create(activity, "");
                    this.progressDialog.show();
                    this.loading = true;
                    new Thread(this.loadShopsTask).start();
                    new Thread(this.cityLoadTask).start();
                }
            } else {
                this.locateIcon.startAnimation(this.locateAnimation);
                this.locationText.setText("定位中……");
                this.locationListener = new LocationCallback(this, 1, 3, 1);
                Log.e("REQLOC3", "res: " + com.tencent.tencentmap.lbssdk.a_2.a().a(activity.getApplicationContext(), this.locationListener));
                com.tencent.tencentmap.lbssdk.a_2.a().a(1000L);
            }
        }
        if (mode != 0){
            this.progressDialog = new com.brabelix.shops.user.view.LoadingDialog().create(activity, "");
            this.progressDialog.show();
            this.loading = true;
            new Thread(this.reloadTask1).start();
            new Thread(this.reloadTask2).start();
        }
        new Thread(this.locationTask).start();

        this.nearbyList.setOnItemClickListener(new NearbyShopClickListener(this));
        this.promoList.setOnItemClickListener(new CommodityClickListener(this));
        this.categoryGrid.setOnItemClickListener(new CommodityModuleClickListener(this));
        this.bannerGallery.setOnItemSelectedListener(new PromotionPageListener(this));
        this.bannerGallery.setOnItemClickListener(new ShopEntryClickListener(this));
    }

    FragmentActivity activity;

    /**
     * 初始化Banner轮播广告
     */
    private void initBanner(){
        pager = (MyViewPager) activity.findViewById(R.id.viewpager);
        pages = new ArrayList();
        LayoutInflater inflater = activity.getLayoutInflater();
        LinearLayout page_1 = (LinearLayout) inflater.inflate(R.layout.banner_guide_1, null);
        LinearLayout page_2 = (LinearLayout) inflater.inflate(R.layout.banner_guide_2, null);
        LinearLayout page_3 = (LinearLayout) inflater.inflate(R.layout.banner_guide_3, null);
        pages.add(page_1);
        pages.add(page_2);
        pages.add(page_3);

        /**第一页图标*/
        LinearLayout position_01 = (LinearLayout) page_1.findViewById(R.id.position_layout_01);
        LinearLayout position_02 = (LinearLayout) page_1.findViewById(R.id.position_layout_02);
        LinearLayout position_03 = (LinearLayout) page_1.findViewById(R.id.position_layout_03);
        LinearLayout position_04 = (LinearLayout) page_1.findViewById(R.id.position_layout_04);
        LinearLayout position_05 = (LinearLayout) page_1.findViewById(R.id.position_layout_05);
        LinearLayout position_06 = (LinearLayout) page_1.findViewById(R.id.position_layout_06);
        LinearLayout position_07 = (LinearLayout) page_1.findViewById(R.id.position_layout_07);
        LinearLayout position_08 = (LinearLayout) page_1.findViewById(R.id.position_layout_08);
        /**第二页图标*/
        LinearLayout position_09 = (LinearLayout) page_2.findViewById(R.id.position_layout_09);
        LinearLayout position_10 = (LinearLayout) page_2.findViewById(R.id.position_layout_10);
        LinearLayout position_11 = (LinearLayout) page_2.findViewById(R.id.position_layout_11);
        LinearLayout position_12 = (LinearLayout) page_2.findViewById(R.id.position_layout_12);

        LinearLayout position_13 = (LinearLayout) page_2.findViewById(R.id.position_layout_13);
        LinearLayout position_14 = (LinearLayout) page_2.findViewById(R.id.position_layout_14);
        LinearLayout position_15 = (LinearLayout) page_2.findViewById(R.id.position_layout_15);
        LinearLayout position_16 = (LinearLayout) page_2.findViewById(R.id.position_layout_16);

        /**第三页图标*/
        LinearLayout position_17 = (LinearLayout) page_3.findViewById(R.id.position_layout_17);
        LinearLayout position_18 = (LinearLayout) page_3.findViewById(R.id.position_layout_18);
        LinearLayout position_19 = (LinearLayout) page_3.findViewById(R.id.position_layout_19);
        LinearLayout position_20 = (LinearLayout) page_3.findViewById(R.id.position_layout_20);
        LinearLayout position_21 = (LinearLayout) page_3.findViewById(R.id.position_layout_21);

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
        dotViews = new ImageView[pages.size()];
        for (int i = 0; i < dotViews.length; i++) {
            ImageView imageView = new ImageView(activity);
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
            Field mField;
            mField = ViewPager.class.getDeclaredField("i");
            mField.setAccessible(true);
            com.brabelix.shops.user.util.SlowScroller scroller = new com.brabelix.shops.user.util.SlowScroller(pager.getContext(), new AccelerateInterpolator());
            mField.set(pager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pager.setOnPageChangeListener(new PageChangeListener(this));
    }

    private void setDotSelected(int position) {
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
        fragment.setDotSelected(position);
    }


    /**
     * 重置Banner轮播广告
     */
    final void resetCarouselTimer(){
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

    com.brabelix.shops.user.adapter.LevelAdapter promoAdapter;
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
    com.brabelix.shops.user.adapter.ShopItemAdapter nearbyAdapter;

    com.brabelix.shops.user.adapter.RecommendAdapter recommendAdapter;
    com.brabelix.shops.user.adapter.BannerGalleryAdapter shopInfo;
    List cityList = new ArrayList();
    List districtList = new ArrayList();
    List streetList = new ArrayList();

    int mode;
    boolean loading = false;

    @Override
    public void j(){
        super.j();
        com.tencent.tencentmap.lbssdk.a_2.a().b();
        android.util.Log.e("removeLocationUpdate3", "--onDestroy");
    }

    MyListView recommendList;

}
