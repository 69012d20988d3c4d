package com.brabelix.shops.user;

/**
 * Holds one int id per name; other code refers to them as R.id.<name>. Declarations run in plain
 * string order of the names, with uppercase before lowercase, so AlipayTitle and the My... names
 * come first. A field's position in this file therefore says nothing about the size of its value.
 * For example, action_settings sorts near the top but holds the largest value, 2131362971.
 */
public final class R$id {
    public static final int AlipayTitle = 2131361877;
    public static final int MyEvnelopeList = 2131362322;
    /**
     * The MyOrderList values follow the order WaitPayment 2131362373, WaitGoods 374, WaitReceive
     * 375, WaitComment 376, Finish 377, not the name order used here. Each one is the matching
     * my_order_waiting_* or my_order_finish value (2131362368..2131362372) plus 5.
     */
    public static final int MyOrderListFinish = 2131362377;
    public static final int MyOrderListWaitComment = 2131362376;
    public static final int MyOrderListWaitGoods = 2131362374;
    public static final int MyOrderListWaitPayment = 2131362373;
    public static final int MyOrderListWaitReceive = 2131362375;
    public static final int about_agreement_btn = 2131361810;
    public static final int about_service_btn = 2131361811;
    public static final int about_update_btn = 2131361812;
    public static final int about_version_code = 2131361806;
    public static final int action_settings = 2131362971;
    public static final int add_commodity_introduce = 2131361841;
    public static final int add_commodity_inventory = 2131361843;
    public static final int add_commodity_name = 2131361840;
    public static final int add_commodity_pic_btn = 2131361844;
    public static final int add_commodity_pic_path = 2131361847;
    public static final int add_commodity_pic_view = 2131361845;
    public static final int add_commodity_price = 2131361842;
    public static final int add_commodity_sub = 2131361848;
    /**
     * address_update_* repeats address_add_* 15 higher through spinner3; for example, name goes
     * from 2131361850 to 2131361865. The update set then adds is_default_check at 2131361871.
     * Because of that, its detail_address (2131361872) is 16 above the add one, and its save
     * button (2131361874) is 17 above 2131361857.
     */
    public static final int address_add_detail_address = 2131361856;
    public static final int address_add_mobile = 2131361851;
    public static final int address_add_name = 2131361850;
    public static final int address_add_phone = 2131361852;
    public static final int address_add_save_btn = 2131361857;
    public static final int address_add_spinner1 = 2131361853;
    public static final int address_add_spinner2 = 2131361854;
    public static final int address_add_spinner3 = 2131361855;
    public static final int address_update_delete_btn = 2131361873;
    public static final int address_update_detail_address = 2131361872;
    public static final int address_update_is_default_check = 2131361871;
    public static final int address_update_mobile = 2131361866;
    public static final int address_update_name = 2131361865;
    public static final int address_update_phone = 2131361867;
    public static final int address_update_save_btn = 2131361874;
    public static final int address_update_spinner1 = 2131361868;
    public static final int address_update_spinner2 = 2131361869;
    public static final int address_update_spinner3 = 2131361870;
    public static final int appVersion = 2131361809;
    public static final int auto_focus = 2131361792;
    public static final int back_about_btn = 2131361808;
    public static final int back_add_commodity_btn = 2131361839;
    public static final int back_address_add_btn = 2131361849;
    public static final int back_address_update_btn = 2131361864;
    public static final int back_category_classify_btn = 2131361916;
    public static final int back_changepsw_btn = 2131361922;
    public static final int back_comment_list_btn = 2131361942;
    public static final int back_commodity_list_btn = 2131361965;
    public static final int back_dzdp_shop_detail_btn = 2131362023;
    public static final int back_feedback_btn = 2131362064;
    public static final int back_integral_info_btn = 2131362281;
    public static final int back_login_btn = 2131362296;
    public static final int back_mapsoso_btn = 2131362303;
    public static final int back_order_address_manage_btn = 2131361858;
    public static final int back_order_address_select_btn = 2131361861;
    public static final int back_order_btn = 2131362470;
    public static final int back_order_home_btn = 2131362548;
    public static final int back_order_success_btn = 2131362571;
    public static final int back_order_success_btn2 = 2131362581;
    public static final int back_person_activity_btn = 2131362595;
    public static final int back_process_group_order_btn = 2131362662;
    public static final int back_promo_commodity_list_btn = 2131362674;
    public static final int back_query_btn = 2131362743;
    public static final int back_query_result_btn = 2131362818;
    public static final int back_register_main_btn = 2131362832;
    public static final int back_scan_btn = 2131362739;
    public static final int back_scan_result_btn = 2131362736;
    public static final int back_settings_btn = 2131362853;
    public static final int back_shop_route_map_btn = 2131362921;
    /**
     * The bar_ ids come in layout, image, text triples. For index n, bar_layoutn = 2131361818 +
     * 3n, bar_imagen is one more and bar_textn two more. With n = 4 that gives 2131361830,
     * 2131361831 and 2131361832, matching the fields. The triples are declared grouped by kind,
     * not by index.
     */
    public static final int bar_image0 = 2131361819;
    public static final int bar_image1 = 2131361822;
    public static final int bar_image2 = 2131361825;
    public static final int bar_image3 = 2131361828;
    public static final int bar_image4 = 2131361831;
    public static final int bar_layout0 = 2131361818;
    public static final int bar_layout1 = 2131361821;
    public static final int bar_layout2 = 2131361824;
    public static final int bar_layout3 = 2131361827;
    public static final int bar_layout4 = 2131361830;
    public static final int bar_text0 = 2131361820;
    public static final int bar_text1 = 2131361823;
    public static final int bar_text2 = 2131361826;
    public static final int bar_text3 = 2131361829;
    public static final int bar_text4 = 2131361832;
    public static final int btn1 = 2131362833;
    public static final int btn2 = 2131362834;
    public static final int btn_cancel = 2131362852;
    public static final int btn_pick_photo = 2131362851;
    public static final int btn_refresh = 2131361878;
    public static final int btn_take_photo = 2131362850;
    public static final int buy_layout = 2131361951;
    public static final int cart_account_btn = 2131361894;
    public static final int cart_back_btn = 2131361886;
    public static final int cart_commodity_check = 2131361901;
    public static final int cart_commodity_check_all = 2131361892;
    public static final int cart_commodity_intro = 2131361900;
    public static final int cart_commodity_name = 2131361899;
    public static final int cart_commodity_num = 2131361905;
    public static final int cart_commodity_num_add = 2131361906;
    public static final int cart_commodity_num_cancel = 2131361907;
    public static final int cart_commodity_num_confirm = 2131361908;
    public static final int cart_commodity_num_sub = 2131361904;
    public static final int cart_commodity_number = 2131361903;
    public static final int cart_commodity_pic = 2131361898;
    public static final int cart_commodity_price = 2131361902;
    public static final int cart_delete_btn = 2131361887;
    public static final int cart_focusable_view = 2131361890;
    public static final int cart_layout1 = 2131361888;
    public static final int cart_layout2 = 2131361895;
    public static final int cart_listview = 2131361891;
    /**
     * The names ending in 2 are separate values, not aliases of the name without it.
     * cart_order_success_back_btn is 2131361909 and cart_order_success_back_btn2 is 2131361915.
     * The same holds for back_order_success_btn (2131362571) and back_order_success_btn2
     * (2131362581), and for group_order_success_back_btn (2131362104) and
     * group_order_success_back_btn2 (2131362106).
     */
    public static final int cart_order_success_back_btn = 2131361909;
    public static final int cart_order_success_back_btn2 = 2131361915;
    public static final int cart_order_success_commodity_address = 2131361914;
    public static final int cart_order_success_commodity_person = 2131361912;
    public static final int cart_order_success_commodity_tel = 2131361913;
    public static final int cart_order_success_commodity_total = 2131361911;
    public static final int cart_order_success_order_title = 2131361910;
    public static final int cart_scrollview = 2131361889;
    public static final int cart_total_text = 2131361893;
    public static final int catalog = 2131362943;
    public static final int cateListView = 2131361918;
    public static final int cate_detail = 2131361921;
    public static final int cate_name = 2131361920;
    public static final int cate_pic = 2131361919;
    public static final int category_classify_cateListView = 2131361917;
    public static final int category_myShop_add = 2131361836;
    public static final int category_myShop_info = 2131361834;
    public static final int changepsw_btn = 2131361927;
    public static final int changepsw_original_password_edit = 2131361924;
    public static final int changepsw_password2_edit = 2131361926;
    public static final int changepsw_password_edit = 2131361925;
    public static final int changepsw_username_edit = 2131361923;
    public static final int city_id = 2131361929;
    public static final int city_name = 2131361928;
    public static final int commentListView = 2131361943;
    public static final int comment_dialog_RatingBar = 2131361930;
    public static final int comment_dialog_cancel_btn = 2131361933;
    public static final int comment_dialog_submit_btn = 2131361932;
    public static final int comment_dialog_text = 2131361931;
    /**
     * The five comment_rate ids are consecutive, 2131361935..2131361939. They sit between
     * comment_user (2131361934) and comment_text (2131361940).
     */
    public static final int comment_rate1 = 2131361935;
    public static final int comment_rate2 = 2131361936;
    public static final int comment_rate3 = 2131361937;
    public static final int comment_rate4 = 2131361938;
    public static final int comment_rate5 = 2131361939;
    public static final int comment_text = 2131361940;
    public static final int comment_time = 2131361941;
    public static final int comment_user = 2131361934;
    public static final int commodityListView = 2131361966;
    public static final int commodity_buy_btn = 2131361884;
    public static final int commodity_cart_btn = 2131361885;
    public static final int commodity_detail_back_btn = 2131361945;
    public static final int commodity_detail_call_shop_phone = 2131361962;
    public static final int commodity_detail_comment_listview = 2131361957;
    public static final int commodity_detail_comment_num = 2131361956;
    public static final int commodity_detail_favorite = 2131361947;
    public static final int commodity_detail_focusable_view = 2131361949;
    public static final int commodity_detail_image = 2131361950;
    public static final int commodity_detail_introduce = 2131361953;
    public static final int commodity_detail_look_other_commodity = 2131361963;
    public static final int commodity_detail_lookall_comment = 2131361958;
    public static final int commodity_detail_name = 2131361952;
    public static final int commodity_detail_scrollview = 2131361948;
    public static final int commodity_detail_share = 2131361946;
    public static final int commodity_detail_shop_name = 2131361960;
    public static final int commodity_detail_shop_note = 2131361961;
    public static final int commodity_detail_to_shop = 2131361959;
    public static final int commodity_detail_use_integral_icon = 2131361954;
    public static final int commodity_detail_use_integral_num = 2131361955;
    public static final int commodity_discount_price = 2131361882;
    public static final int commodity_item_delete = 2131362403;
    /**
     * commodity_item_, product_item_, promo_commodity_item_, like_commodity_ and group_item_ share
     * suffixes such as name, pic and price, but each set has its own values. A field from one set
     * cannot stand in for the same suffix in another.
     */
    public static final int commodity_item_discount_price = 2131362404;
    public static final int commodity_item_introduce = 2131362402;
    public static final int commodity_item_name = 2131362400;
    public static final int commodity_item_pic = 2131362399;
    public static final int commodity_item_shop_distance = 2131362401;
    public static final int commodity_item_price = 2131362405;
    public static final int commodity_item_sale = 2131362406;
    public static final int commodity_picture_activity_gallery = 2131361975;
    public static final int commodity_picture_activity_position = 2131361976;
    public static final int commodity_price = 2131361883;
    public static final int container = 2131362835;
    public static final int content = 2131361817;
    public static final int create_shop_activity_nextBtn = 2131361978;
    public static final int create_shop_activity_shopAddress = 2131361986;
    public static final int create_shop_activity_shopContact = 2131361987;
    public static final int create_shop_activity_shopMobile = 2131361988;
    public static final int create_shop_activity_shopName = 2131361985;
    public static final int create_shop_activity_shopNote = 2131361989;
    public static final int create_shop_activity_shopPic1 = 2131361979;
    public static final int create_shop_activity_shopPic2 = 2131361980;
    public static final int create_shop_back_btn = 2131361977;
    public static final int create_shop_child_category = 2131361983;
    public static final int create_shop_child_category_name = 2131361984;
    public static final int create_shop_choose_list = 2131361990;
    public static final int create_shop_choose_list_id = 2131361991;
    public static final int create_shop_choose_list_name = 2131361992;
    public static final int create_shop_parent_category = 2131361981;
    public static final int create_shop_parent_category_name = 2131361982;
    public static final int create_shop_success_btn = 2131361993;
    public static final int create_shop_success_logo = 2131361994;
    public static final int create_shop_success_prompt = 2131361995;
    public static final int create_shop_success_share_panel = 2131361996;
    /**
     * The envelope head ids run in item, pic, name triples. envelope_head_item1, daily_head_pic1
     * and daily_head_name1 are 2131362049..2131362051. The item2 triple is 3 higher,
     * 2131362052..2131362054.
     */
    public static final int daily_head_name1 = 2131362051;
    public static final int daily_head_name2 = 2131362054;
    public static final int daily_head_pic1 = 2131362050;
    public static final int daily_head_pic2 = 2131362053;
    public static final int daily_preferential_activity_choose_commodity = 2131362005;
    public static final int daily_preferential_activity_choose_envelope = 2131362007;
    public static final int daily_preferential_activity_title = 2131361999;
    public static final int daily_preferential_activity_top = 2131361997;
    public static final int daily_preferential_back_btn = 2131361998;
    public static final int daily_preferential_commodity_discount_price = 2131362012;
    public static final int daily_preferential_commodity_introduce = 2131362011;
    public static final int daily_preferential_commodity_list = 2131362002;
    public static final int daily_preferential_commodity_name = 2131362010;
    public static final int daily_preferential_commodity_pic = 2131362009;
    public static final int daily_preferential_commodity_price = 2131362013;
    public static final int daily_preferential_panel = 2131362001;
    public static final int daily_preferential_search_btn = 2131362000;
    public static final int daily_prefrerntial_near_promo_logo = 2131362006;
    public static final int daily_prefrerntial_red_envelope_logo = 2131362008;
    public static final int daily_red_envelope_list = 2131362004;
    public static final int daily_red_envelope_panel = 2131362003;
    public static final int data_source_logo = 2131362903;
    /**
     * decode, decode_failed and decode_succeeded are 2131361793..2131361795, and encode_failed and
     * encode_succeeded follow at 2131361796 and 2131361797. Code that tells these apart by value
     * needs each one distinct.
     */
    public static final int decode = 2131361793;
    public static final int decode_failed = 2131361794;
    public static final int decode_succeeded = 2131361795;
    public static final int delete_markView1 = 2131362460;
    public static final int delete_markView2 = 2131362463;
    public static final int delete_markView3 = 2131362466;
    public static final int delete_markView4 = 2131362469;
    public static final int dialog_button_group = 2131362018;
    public static final int dialog_content_view = 2131362017;
    public static final int dialog_divider = 2131362015;
    public static final int dialog_layout = 2131362849;
    public static final int dialog_message = 2131362016;
    public static final int dialog_split_v = 2131362020;
    public static final int dialog_title = 2131362014;
    /**
     * dialog_view, img and tipTextView are 2131362291..2131362293. dialog_view2 and img2 sit 3
     * above the first two, at 2131362294 and 2131362295.
     */
    public static final int dialog_view = 2131362291;
    public static final int dialog_view2 = 2131362294;
    public static final int down_click_list_item_name = 2131362022;
    public static final int dzdp_shop_RatingBar = 2131362031;
    public static final int dzdp_shop_address = 2131362030;
    public static final int dzdp_shop_detail_progressbar = 2131362025;
    public static final int dzdp_shop_detail_shop_name = 2131362024;
    public static final int dzdp_shop_detail_webView = 2131362026;
    public static final int dzdp_shop_distance = 2131362029;
    public static final int dzdp_shop_name = 2131362028;
    public static final int dzdp_shop_pic = 2131362027;
    public static final int encode_failed = 2131361796;
    public static final int encode_succeeded = 2131361797;
    public static final int envelope_detail_call = 2131362045;
    public static final int envelope_detail_count = 2131362036;
    public static final int envelope_detail_introduce = 2131362035;
    public static final int envelope_detail_look_address = 2131362047;
    public static final int envelope_detail_money = 2131362033;
    public static final int envelope_detail_name = 2131362032;
    public static final int envelope_detail_share_btn = 2131362037;
    public static final int envelope_detail_shop = 2131362038;
    public static final int envelope_detail_shopAddress = 2131362046;
    public static final int envelope_detail_shopDistance = 2131362042;
    public static final int envelope_detail_shopName = 2131362040;
    public static final int envelope_detail_shopNote = 2131362043;
    public static final int envelope_detail_shopPhone = 2131362044;
    public static final int envelope_detail_shopPic = 2131362039;
    public static final int envelope_detail_shopSentiment = 2131362041;
    public static final int envelope_detail_time = 2131362034;
    public static final int envelope_head = 2131362048;
    public static final int envelope_head_item1 = 2131362049;
    public static final int envelope_head_item2 = 2131362052;
    public static final int envelope_list_item_count = 2131362058;
    public static final int envelope_list_item_introduce = 2131362057;
    public static final int envelope_list_item_name = 2131362056;
    public static final int envelope_list_item_pic = 2131362055;
    public static final int exit_activity_n = 2131361816;
    public static final int exit_activity_text = 2131361814;
    public static final int exit_activity_y = 2131361815;
    public static final int exit_login_btn = 2131362617;
    public static final int exit_tag = 2131361813;
    public static final int favorite_activity_back_btn = 2131362059;
    public static final int favorite_activity_commodity_btn = 2131362060;
    public static final int favorite_activity_commodity_listView = 2131362062;
    public static final int favorite_activity_shop_btn = 2131362061;
    public static final int favorite_activity_shop_listView = 2131362063;
    public static final int feedback_contact = 2131362066;
    public static final int feedback_submit_btn = 2131362067;
    public static final int feedback_text = 2131362065;
    public static final int find_password_back_btn = 2131362068;
    public static final int find_password_password2_edit = 2131362073;
    public static final int find_password_password_edit = 2131362072;
    public static final int find_password_phone_validation_btn = 2131362070;
    public static final int find_password_phone_validation_edit = 2131362071;
    public static final int find_password_submit_btn = 2131362074;
    public static final int find_password_username_edit = 2131362069;
    public static final int forget_passwd = 2131362302;
    public static final int gallery_item_image = 2131362076;
    public static final int gallery_radiobutton = 2131362075;
    public static final int go_shop = 2131361897;
    public static final int goal_head_pic = 2131362275;
    public static final int gridview = 2131361804;
    public static final int group_buy_btn = 2131362101;
    public static final int group_comment_picture_gallery_item_image = 2131362077;
    public static final int group_detail_agree_btn = 2131362091;
    public static final int group_detail_agree_checkbox = 2131362092;
    public static final int group_detail_agree_lin = 2131362090;
    public static final int group_detail_back_btn = 2131362079;
    public static final int group_detail_call_shop_phone = 2131362096;
    public static final int group_detail_focusable_view = 2131362082;
    /**
     * group_detail_image is 2131362083, but image2..image4 are 2131362087..2131362089, after
     * group_detail_layout, name and introduce. shop_message_image..image4, by contrast, are
     * consecutive at 2131362907..2131362910.
     */
    public static final int group_detail_image = 2131362083;
    public static final int group_detail_image2 = 2131362087;
    public static final int group_detail_image3 = 2131362088;
    public static final int group_detail_image4 = 2131362089;
    public static final int group_detail_introduce = 2131362086;
    public static final int group_detail_layout = 2131362084;
    public static final int group_detail_name = 2131362085;
    public static final int group_detail_rank_list = 2131362080;
    public static final int group_detail_scrollview = 2131362081;
    public static final int group_detail_shop_name = 2131362094;
    public static final int group_detail_shop_note = 2131362095;
    public static final int group_detail_to_shop = 2131362093;
    public static final int group_detail_to_winning_numbers = 2131362097;
    public static final int group_discount_price = 2131362099;
    public static final int group_item_discount_price = 2131362166;
    public static final int group_item_introduce = 2131362164;
    public static final int group_item_name = 2131362163;
    public static final int group_item_pic = 2131362162;
    public static final int group_item_price = 2131362167;
    public static final int group_item_sale = 2131362168;
    public static final int group_item_shop = 2131362165;
    public static final int group_order_back_btn = 2131362102;
    public static final int group_order_listView = 2131362103;
    public static final int group_order_list_item_btn = 2131362113;
    public static final int group_order_list_item_name = 2131362110;
    public static final int group_order_list_item_no = 2131362107;
    public static final int group_order_list_item_pic = 2131362109;
    public static final int group_order_list_item_shop_name = 2131362111;
    public static final int group_order_list_item_state = 2131362112;
    public static final int group_order_list_item_time = 2131362108;
    public static final int group_order_success_back_btn = 2131362104;
    public static final int group_order_success_back_btn2 = 2131362106;
    public static final int group_order_success_to_award_order = 2131362105;
    public static final int group_parent_layout = 2131362078;
    public static final int group_price = 2131362100;
    public static final int group_rank_back_btn = 2131362114;
    public static final int group_rank_btn1 = 2131362116;
    public static final int group_rank_btn2 = 2131362117;
    public static final int group_rank_focusable_view = 2131362122;
    public static final int group_rank_item_name = 2131362119;
    public static final int group_rank_item_no = 2131362118;
    public static final int group_rank_item_num = 2131362120;
    public static final int group_rank_list_item_mobile = 2131362127;
    public static final int group_rank_list_item_mobile_mantissa = 2131362128;
    public static final int group_rank_list_item_name = 2131362129;
    public static final int group_rank_list_item_no = 2131362126;
    public static final int group_rank_list_item_recommend_num = 2131362130;
    public static final int group_rank_listview1 = 2131362123;
    public static final int group_rank_listview2 = 2131362124;
    /**
     * group_rank_listview1 and listview2 are 2131362123 and 2131362124.
     * group_rank_winning_listview1 and listview2 are separate values, 2131362141 and 2131362142.
     */
    public static final int group_rank_scrollview = 2131362121;
    public static final int group_rank_to_winning_numbers = 2131362125;
    public static final int group_rank_winning_back_btn = 2131362131;
    public static final int group_rank_winning_btn1 = 2131362136;
    public static final int group_rank_winning_btn2 = 2131362137;
    public static final int group_rank_winning_focusable_view = 2131362133;
    public static final int group_rank_winning_item_name = 2131362139;
    public static final int group_rank_winning_item_no = 2131362138;
    public static final int group_rank_winning_item_num = 2131362140;
    public static final int group_rank_winning_listview1 = 2131362141;
    public static final int group_rank_winning_listview2 = 2131362142;
    public static final int group_rank_winning_more_share = 2131362144;
    public static final int group_rank_winning_numbers = 2131362115;
    public static final int group_rank_winning_scrollview = 2131362132;
    public static final int group_rank_winning_share_listview = 2131362143;
    public static final int group_rank_winning_time_btn = 2131362134;
    public static final int group_rank_winning_time_text = 2131362135;
    public static final int group_share_add_back_btn = 2131362145;
    public static final int group_share_add_content = 2131362146;
    public static final int group_share_add_picture_girdview = 2131362147;
    public static final int group_share_add_picture_grid_item_pic = 2131362150;
    public static final int group_share_add_progressBar = 2131362148;
    public static final int group_share_add_submit = 2131362149;
    public static final int group_share_list_back_btn = 2131362151;
    public static final int group_share_list_listView = 2131362152;
    public static final int group_share_picture_gallery = 2131362153;
    public static final int group_share_picture_grid_item_pic = 2131362155;
    public static final int group_share_picture_position = 2131362154;
    public static final int group_winning_share_list_item_comment = 2131362160;
    public static final int group_winning_share_list_item_from = 2131362159;
    public static final int group_winning_share_list_item_girdview = 2131362161;
    public static final int group_winning_share_list_item_head = 2131362156;
    public static final int group_winning_share_list_item_name = 2131362157;
    public static final int group_winning_share_list_item_time = 2131362158;
    public static final int home_category_back = 2131362169;
    public static final int home_category_cate = 2131362173;
    public static final int home_category_cate_text = 2131362174;
    public static final int home_category_distance = 2131362171;
    public static final int home_category_distance_text = 2131362172;
    public static final int home_category_shopListView = 2131362177;
    public static final int home_category_sort = 2131362175;
    public static final int home_category_sort_text = 2131362176;
    public static final int home_category_title = 2131362170;
    public static final int home_fragment_address_btn = 2131362178;
    public static final int home_fragment_address_text = 2131362179;
    public static final int home_fragment_custom_commodity_listview = 2131362227;
    public static final int home_fragment_custom_layout = 2131362200;
    public static final int home_fragment_custom_look_all_commodity = 2131362228;
    public static final int home_fragment_custom_other_shop = 2131362232;
    public static final int home_fragment_custom_shop_address = 2131362223;
    public static final int home_fragment_custom_shop_call = 2131362222;
    public static final int home_fragment_custom_shop_comment_listview = 2131362230;
    public static final int home_fragment_custom_shop_comment_num = 2131362229;
    public static final int home_fragment_custom_shop_favorite = 2131362225;
    public static final int home_fragment_custom_shop_gukedianping = 2131362214;
    public static final int home_fragment_custom_shop_gukedianping_lin = 2131362213;
    /**
     * Each id from home_fragment_custom_shop_image (2131362201) to home_fragment_custom_other_shop
     * (2131362232) is 658 below its counterpart among the shop_detail_* and shop_* names. For
     * example, shop_detail_rate1 is 2131362861 and home_fragment_custom_shop_rate1 is 2131362203.
     * The two sets are separate fields with parallel names, so editing one set leaves the other
     * unchanged.
     */
    public static final int home_fragment_custom_shop_image = 2131362201;
    public static final int home_fragment_custom_shop_look_address = 2131362224;
    public static final int home_fragment_custom_shop_lookall_comment = 2131362231;
    public static final int home_fragment_custom_shop_model_girdview = 2131362219;
    public static final int home_fragment_custom_shop_name = 2131362202;
    public static final int home_fragment_custom_shop_note = 2131362220;
    public static final int home_fragment_custom_shop_phone = 2131362221;
    /**
     * home_fragment_custom_shop_rate1..rate5 are consecutive, 2131362203..2131362207, and
     * home_fragment_custom_shop_score follows at 2131362208.
     */
    public static final int home_fragment_custom_shop_rate1 = 2131362203;
    public static final int home_fragment_custom_shop_rate2 = 2131362204;
    public static final int home_fragment_custom_shop_rate3 = 2131362205;
    public static final int home_fragment_custom_shop_rate4 = 2131362206;
    public static final int home_fragment_custom_shop_rate5 = 2131362207;
    public static final int home_fragment_custom_shop_score = 2131362208;
    public static final int home_fragment_custom_shop_share = 2131362226;
    public static final int home_fragment_custom_shop_vip = 2131362218;
    public static final int home_fragment_custom_shop_vip_lin = 2131362217;
    public static final int home_fragment_custom_shop_visitor_num = 2131362210;
    public static final int home_fragment_custom_shop_visitor_text = 2131362209;
    public static final int home_fragment_custom_shop_youhui = 2131362216;
    public static final int home_fragment_custom_shop_youhui_lin = 2131362215;
    public static final int home_fragment_custom_shop_zixun = 2131362212;
    public static final int home_fragment_custom_shop_zixun_lin = 2131362211;
    public static final int home_fragment_focusable_view = 2131362183;
    public static final int home_fragment_gallery = 2131362187;
    public static final int home_fragment_message_btn = 2131362181;
    public static final int home_fragment_mylocation = 2131362185;
    public static final int home_fragment_one_key_position = 2131362186;
    public static final int home_fragment_position_lin = 2131362184;
    public static final int home_fragment_query_edit_btn = 2131362180;
    public static final int home_fragment_radios = 2131362188;
    public static final int home_fragment_scrollview = 2131362182;
    public static final int home_fragment_standard_layout = 2131362195;
    public static final int home_fragment_standard_nearShop_ListView = 2131362198;
    public static final int home_fragment_standard_nearShop_lable = 2131362197;
    public static final int home_fragment_standard_nearShop_lin = 2131362196;
    public static final int home_fragment_standard_nearShop_more = 2131362199;
    /**
     * home_fragment_top_cate1..cate4 are consecutive, 2131362189..2131362192.
     */
    public static final int home_fragment_top_cate1 = 2131362189;
    public static final int home_fragment_top_cate2 = 2131362190;
    public static final int home_fragment_top_cate3 = 2131362191;
    public static final int home_fragment_top_cate4 = 2131362192;
    public static final int home_group_back = 2131362254;
    public static final int home_group_group_ListView = 2131362256;
    public static final int home_group_title = 2131362255;
    public static final int img = 2131362292;
    public static final int img2 = 2131362295;
    public static final int integal_record_goal_cause = 2131362288;
    public static final int integal_record_goal_mobile = 2131362287;
    public static final int integal_record_goal_name = 2131362283;
    public static final int integal_record_goal_nickname = 2131362286;
    public static final int integal_record_goal_note = 2131362289;
    public static final int integal_record_goal_pic = 2131362282;
    public static final int integal_record_info_num = 2131362285;
    public static final int integal_record_info_time = 2131362290;
    public static final int integal_record_info_type = 2131362284;
    public static final int integral_manage_activity_back_btn = 2131362257;
    public static final int integral_manage_activity_record = 2131362260;
    public static final int integral_manage_activity_to_shop = 2131362259;
    public static final int integral_manage_activity_to_user = 2131362258;
    public static final int integral_record_all = 2131362264;
    public static final int integral_record_time = 2131362266;
    public static final int integral_record_time_month = 2131362273;
    public static final int integral_record_time_panel = 2131362271;
    public static final int integral_record_time_search = 2131362274;
    public static final int integral_record_time_year = 2131362272;
    public static final int integral_record_type = 2131362265;
    public static final int integral_record_type_panel = 2131362268;
    public static final int intgral_record_title = 2131362261;
    public static final int item_update_name = 2131362897;
    public static final int launch_product_query = 2131361798;
    /**
     * For K of 1 or 2, layoutK_cate0N = 2131362233 + 8(K-1) + (N-1). For example, layout2_cate03 =
     * 2131362243. layout3 has only five entries, 2131362249..2131362253.
     */
    public static final int layout1_cate01 = 2131362233;
    public static final int layout1_cate02 = 2131362234;
    public static final int layout1_cate03 = 2131362235;
    public static final int layout1_cate04 = 2131362236;
    public static final int layout1_cate05 = 2131362237;
    public static final int layout1_cate06 = 2131362238;
    public static final int layout1_cate07 = 2131362239;
    public static final int layout1_cate08 = 2131362240;
    public static final int layout2_cate01 = 2131362241;
    public static final int layout2_cate02 = 2131362242;
    public static final int layout2_cate03 = 2131362243;
    public static final int layout2_cate04 = 2131362244;
    public static final int layout2_cate05 = 2131362245;
    public static final int layout2_cate06 = 2131362246;
    public static final int layout2_cate07 = 2131362247;
    public static final int layout2_cate08 = 2131362248;
    public static final int layout3_cate01 = 2131362249;
    public static final int layout3_cate02 = 2131362250;
    public static final int layout3_cate03 = 2131362251;
    public static final int layout3_cate04 = 2131362252;
    public static final int layout3_cate05 = 2131362253;
    public static final int left_button = 2131362019;
    public static final int like_commodity_discount_price = 2131361972;
    public static final int like_commodity_introduce = 2131361970;
    public static final int like_commodity_name = 2131361968;
    public static final int like_commodity_pic = 2131361967;
    public static final int like_commodity_price = 2131361973;
    public static final int like_commodity_sale = 2131361974;
    public static final int like_commodity_shop = 2131361971;
    public static final int like_shop_distance = 2131361969;
    public static final int link_back_btn = 2131362924;
    public static final int link_dangdang = 2131362931;
    public static final int link_fanke = 2131362932;
    public static final int link_jd = 2131362926;
    public static final int link_kuailegou = 2131362942;
    public static final int link_lashou = 2131362935;
    public static final int link_lefengwang = 2131362940;
    public static final int link_letao = 2131362938;
    public static final int link_maibaobao = 2131362937;
    public static final int link_maiwang = 2131362927;
    public static final int link_meituan = 2131362934;
    public static final int link_mengbasha = 2131362936;
    public static final int link_paipai = 2131362929;
    public static final int link_taobao = 2131362925;
    public static final int link_tianmao = 2131362933;
    public static final int link_weipinhui = 2131362939;
    public static final int link_woimaiwang = 2131362928;
    public static final int link_yiqu = 2131362941;
    public static final int link_zhuoyue = 2131362930;
    public static final int loaction = 2131362305;
    public static final int local_news_btn = 2131362332;
    public static final int location_address = 2131362845;
    public static final int login_btn = 2131362301;
    public static final int login_password_edit = 2131362299;
    public static final int login_to_register_btn = 2131362300;
    public static final int login_username_edit = 2131362298;
    public static final int mainView = 2131361875;
    public static final int main_order_text = 2131361837;
    public static final int main_shop_text = 2131361835;
    public static final int mapView = 2131362304;
    public static final int mapsoso_address_listview = 2131362306;
    public static final int mapsoso_address_name = 2131362307;
    public static final int mapsoso_address_text = 2131362308;
    public static final int mapsoso_result_back_btn = 2131362309;
    public static final int mapsoso_result_shopListView = 2131362311;
    public static final int mapsoso_result_title = 2131362310;
    public static final int members_myShop_add = 2131362428;
    public static final int members_myShop_info = 2131362427;
    public static final int members_user_lasttime = 2131362432;
    public static final int members_user_mobile = 2131362434;
    public static final int members_user_nickname = 2131362431;
    public static final int members_user_pic = 2131362430;
    public static final int members_user_sex = 2131362435;
    public static final int members_user_signature = 2131362433;
    public static final int message_content = 2131361881;
    public static final int message_title = 2131361880;
    public static final int more_item_about = 2131362320;
    public static final int more_item_clearcache = 2131362315;
    public static final int more_item_feedback = 2131362317;
    public static final int more_item_scan = 2131362316;
    public static final int more_item_servicetel = 2131362319;
    public static final int more_item_share = 2131362313;
    public static final int more_item_sound = 2131362312;
    public static final int more_item_textsize = 2131362314;
    public static final int more_item_update = 2131362318;
    public static final int mshop_add_envelope_back_btn = 2131362378;
    /**
     * myShop_* names (2131362413..2131362425) and myshop_* names (for example
     * myshop_envelope_list_index, 2131362436) are separate fields. MyEvnelopeList,
     * myshopEnvelopeList and myShop_envelope each also have their own value.
     */
    public static final int myShop_BB_bill = 2131362420;
    public static final int myShop_BB_transfer = 2131362419;
    public static final int myShop_Orders = 2131362421;
    public static final int myShop_add = 2131362414;
    public static final int myShop_category = 2131362417;
    public static final int myShop_commditys = 2131362415;
    public static final int myShop_envelope = 2131362422;
    public static final int myShop_envelope_list_add = 2131362411;
    public static final int myShop_envelope_list_shop_info = 2131362410;
    public static final int myShop_exit = 2131362425;
    public static final int myShop_info = 2131362413;
    public static final int myShop_members = 2131362423;
    public static final int myShop_near = 2131362424;
    public static final int myShop_promos = 2131362416;
    public static final int myShop_push = 2131362418;
    public static final int my_envelope_back_btn = 2131362321;
    public static final int my_envelope_item_No = 2131362325;
    public static final int my_envelope_item_content = 2131362326;
    public static final int my_envelope_item_money = 2131362327;
    public static final int my_envelope_item_pic = 2131362323;
    public static final int my_envelope_item_time = 2131362329;
    public static final int my_envelope_item_title = 2131362324;
    public static final int my_envelope_item_use = 2131362328;
    public static final int my_news_back_btn = 2131362330;
    public static final int my_news_event_switch = 2131362351;
    public static final int my_news_item_description = 2131362343;
    public static final int my_news_item_envelope_event = 2131362364;
    public static final int my_news_item_envelope_event_logo = 2131362365;
    public static final int my_news_item_event = 2131362349;
    public static final int my_news_item_event_logo = 2131362350;
    public static final int my_news_item_famous_shop = 2131362355;
    public static final int my_news_item_famous_shop_logo = 2131362356;
    public static final int my_news_item_logo = 2131362340;
    public static final int my_news_item_new = 2131362352;
    public static final int my_news_item_new_logo = 2131362353;
    public static final int my_news_item_promo = 2131362358;
    public static final int my_news_item_promo_logo = 2131362359;
    public static final int my_news_item_shop_event = 2131362361;
    public static final int my_news_item_shop_event_logo = 2131362362;
    public static final int my_news_item_system = 2131362346;
    public static final int my_news_item_system_logo = 2131362347;
    public static final int my_news_item_time = 2131362342;
    public static final int my_news_item_title = 2131362341;
    public static final int my_news_list = 2131362335;
    public static final int my_news_list_system = 2131362336;
    public static final int my_news_list_user = 2131362337;
    public static final int my_news_new_envelope_event = 2131362366;
    public static final int my_news_new_famous_shop = 2131362357;
    public static final int my_news_new_promo = 2131362360;
    public static final int my_news_new_shop_event = 2131362363;
    public static final int my_news_new_switch = 2131362354;
    public static final int my_news_set_back_btn = 2131362344;
    public static final int my_news_setting = 2131362331;
    public static final int my_news_setting_tag = 2131362338;
    public static final int my_news_setting_tag_btn = 2131362339;
    public static final int my_news_switch = 2131362345;
    public static final int my_news_system_switch = 2131362348;
    public static final int my_order_finish = 2131362372;
    public static final int my_order_list_back_btn = 2131362367;
    public static final int my_order_waiting_comment = 2131362371;
    public static final int my_order_waiting_goods = 2131362369;
    public static final int my_order_waiting_payment = 2131362368;
    public static final int my_order_waiting_receive = 2131362370;
    public static final int myshopEnvelopeList = 2131362412;
    public static final int myshop_add_category_back_btn = 2131362387;
    public static final int myshop_back_commodity_list_btn = 2131362407;
    public static final int myshop_category_add_name = 2131362389;
    public static final int myshop_category_add_pic = 2131362388;
    public static final int myshop_category_add_submit = 2131362390;
    public static final int myshop_category_back_btn = 2131361833;
    public static final int myshop_category_editor = 2131362393;
    public static final int myshop_category_list = 2131361838;
    public static final int myshop_category_name = 2131362392;
    public static final int myshop_category_pic = 2131362391;
    public static final int myshop_category_remove = 2131362394;
    public static final int myshop_category_update_name = 2131362397;
    public static final int myshop_category_update_pic = 2131362396;
    public static final int myshop_category_update_submit = 2131362398;
    public static final int myshop_commodityListView = 2131362409;
    public static final int myshop_commodity_list_add_btn = 2131362408;
    public static final int myshop_envelope_add_content = 2131362380;
    public static final int myshop_envelope_add_money = 2131362381;
    public static final int myshop_envelope_add_num = 2131362382;
    public static final int myshop_envelope_add_submit = 2131362386;
    public static final int myshop_envelope_add_time_d = 2131362385;
    public static final int myshop_envelope_add_time_m = 2131362384;
    public static final int myshop_envelope_add_time_y = 2131362383;
    public static final int myshop_envelope_add_title = 2131362379;
    public static final int myshop_envelope_item_end_time = 2131362441;
    public static final int myshop_envelope_item_remove = 2131362443;
    public static final int myshop_envelope_item_set = 2131362442;
    public static final int myshop_envelope_item_start_time = 2131362440;
    public static final int myshop_envelope_list_index = 2131362436;
    public static final int myshop_envelope_list_item_money = 2131362438;
    public static final int myshop_envelope_list_item_name = 2131362437;
    public static final int myshop_envelope_list_item_num = 2131362439;
    public static final int myshop_members_back_btn = 2131362426;
    public static final int myshop_members_list = 2131362429;
    public static final int myshop_update_category_back_btn = 2131362395;
    public static final int nearUserListView = 2131362496;
    public static final int nearUser_back_btn = 2131362495;
    public static final int near_user_mobile = 2131362500;
    public static final int near_user_userChoose = 2131362502;
    public static final int near_user_userLastTime = 2131362501;
    public static final int near_user_userNickName = 2131362498;
    public static final int near_user_userPic = 2131362497;
    public static final int near_user_userSex = 2131362499;
    public static final int notification_icon = 2131362503;
    public static final int notification_text = 2131362505;
    public static final int notification_time = 2131362506;
    public static final int notification_title = 2131362504;
    public static final int orderListView = 2131362472;
    public static final int order_address_list_item_person_address = 2131362509;
    public static final int order_address_list_item_person_mobile = 2131362508;
    public static final int order_address_list_item_person_name = 2131362507;
    public static final int order_address_manage_add_btn = 2131361860;
    public static final int order_address_manage_listview = 2131361859;
    public static final int order_address_select_listview = 2131361862;
    public static final int order_address_select_manage_btn = 2131361863;
    public static final int order_create_back_btn = 2131362510;
    public static final int order_create_commodity_all_price = 2131362520;
    public static final int order_create_commodity_message = 2131362521;
    public static final int order_create_commodity_name = 2131362515;
    public static final int order_create_commodity_num_add = 2131362519;
    public static final int order_create_commodity_num_sub = 2131362517;
    public static final int order_create_commodity_number = 2131362518;
    public static final int order_create_commodity_price = 2131362516;
    public static final int order_create_person_address = 2131362514;
    public static final int order_create_person_mobile = 2131362513;
    public static final int order_create_person_name = 2131362512;
    public static final int order_create_select_address_btn = 2131362511;
    public static final int order_create_submit_btn = 2131362522;
    public static final int order_detail_activity_back_btn = 2131362524;
    public static final int order_detail_activity_commodity_introduce = 2131362537;
    public static final int order_detail_activity_commodity_item = 2131362534;
    public static final int order_detail_activity_commodity_name = 2131362536;
    public static final int order_detail_activity_commodity_num = 2131362538;
    public static final int order_detail_activity_commodity_pic = 2131362535;
    public static final int order_detail_activity_commodity_price = 2131362539;
    public static final int order_detail_activity_delivery_layout = 2131362527;
    public static final int order_detail_activity_focusable_view = 2131362526;
    public static final int order_detail_activity_layout_top = 2131362545;
    public static final int order_detail_activity_parent_layout = 2131362523;
    public static final int order_detail_activity_scrollview = 2131362525;
    public static final int order_detail_activity_shop_address = 2131362544;
    public static final int order_detail_activity_shop_item = 2131362540;
    public static final int order_detail_activity_shop_name = 2131362542;
    public static final int order_detail_activity_shop_note = 2131362543;
    public static final int order_detail_activity_shop_pic = 2131362541;
    public static final int order_detail_activity_user_address_fullAddress = 2131362530;
    public static final int order_detail_activity_user_address_mobile = 2131362529;
    public static final int order_detail_activity_user_address_receive_name = 2131362528;
    public static final int order_detail_activity_user_call_mobile_btn = 2131362531;
    public static final int order_detail_activity_user_note = 2131362533;
    public static final int order_detail_activity_user_note_lin = 2131362532;
    public static final int order_detail_delivery_commodity_btn = 2131362547;
    public static final int order_detail_delivery_commodity_discount_price = 2131362546;
    public static final int order_home_comment = 2131362552;
    public static final int order_home_nopayment = 2131362549;
    public static final int order_home_noreceive = 2131362551;
    public static final int order_home_nosend = 2131362550;
    public static final int order_home_over = 2131362553;
    public static final int order_list_item_btn = 2131362592;
    public static final int order_list_item_id = 2131362582;
    public static final int order_list_item_name = 2131362588;
    public static final int order_list_item_num = 2131362589;
    public static final int order_list_item_pic = 2131362587;
    public static final int order_list_item_price = 2131362584;
    public static final int order_list_item_receive_mobile = 2131362585;
    public static final int order_list_item_receive_name = 2131362583;
    public static final int order_list_item_shop_name = 2131362590;
    public static final int order_list_item_state = 2131362591;
    public static final int order_list_item_time = 2131362586;
    public static final int order_payment_all_price_num = 2131362555;
    public static final int order_payment_cancel = 2131362557;
    public static final int order_payment_confirm = 2131362558;
    public static final int order_payment_confirm_password = 2131362556;
    public static final int order_payment_integral_use_num = 2131362554;
    public static final int order_submit_alipay_lin = 2131362568;
    public static final int order_submit_alipay_on = 2131362569;
    public static final int order_submit_back_btn = 2131362559;
    public static final int order_submit_btn = 2131362570;
    public static final int order_submit_commodity_all_price = 2131362563;
    public static final int order_submit_commodity_name = 2131362560;
    public static final int order_submit_commodity_number = 2131362562;
    public static final int order_submit_commodity_price = 2131362561;
    public static final int order_submit_integral_available_num = 2131362566;
    public static final int order_submit_integral_lin = 2131362564;
    public static final int order_submit_integral_remain_num = 2131362565;
    public static final int order_submit_integral_use_num = 2131362567;
    public static final int order_success_commodity_actual_total = 2131362577;
    public static final int order_success_commodity_address = 2131362580;
    public static final int order_success_commodity_integarl_num = 2131362576;
    public static final int order_success_commodity_name = 2131362572;
    public static final int order_success_commodity_num = 2131362574;
    public static final int order_success_commodity_person = 2131362578;
    public static final int order_success_commodity_price = 2131362573;
    public static final int order_success_commodity_tel = 2131362579;
    public static final int order_success_commodity_total = 2131362575;
    public static final int order_title = 2131362471;
    public static final int paramete_name = 2131362593;
    public static final int paramete_value = 2131362594;
    public static final int parent_layout = 2131361944;
    /**
     * Each person_activity_ field is its _btn id plus one. For example, person_activity_sex_btn is
     * 2131362609 and person_activity_sex is 2131362610. person_activity_updatepws_btn (2131362604)
     * has no partner field.
     */
    public static final int person_activity_birth = 2131362612;
    public static final int person_activity_birth_btn = 2131362611;
    public static final int person_activity_credit = 2131362606;
    public static final int person_activity_credit_btn = 2131362605;
    public static final int person_activity_email = 2131362616;
    public static final int person_activity_email_btn = 2131362615;
    public static final int person_activity_import_user = 2131362608;
    public static final int person_activity_import_user_btn = 2131362607;
    public static final int person_activity_name = 2131362603;
    public static final int person_activity_name_btn = 2131362602;
    public static final int person_activity_nickname = 2131362601;
    public static final int person_activity_nickname_btn = 2131362600;
    public static final int person_activity_phone = 2131362614;
    public static final int person_activity_phone_btn = 2131362613;
    public static final int person_activity_pic = 2131362597;
    public static final int person_activity_pic_btn = 2131362596;
    public static final int person_activity_sex = 2131362610;
    public static final int person_activity_sex_btn = 2131362609;
    public static final int person_activity_signature = 2131362599;
    public static final int person_activity_signature_btn = 2131362598;
    public static final int person_activity_updatepws_btn = 2131362604;
    public static final int person_birth_date_cancel = 2131362620;
    public static final int person_birth_date_set = 2131362619;
    public static final int person_bitrh_date = 2131362618;
    public static final int person_credit = 2131362625;
    public static final int person_icon_address_lin = 2131362635;
    public static final int person_icon_cart_lin = 2131362634;
    public static final int person_icon_collection_lin = 2131362639;
    public static final int person_icon_envelope_lin = 2131362637;
    public static final int person_icon_lucky_lin = 2131362638;
    public static final int person_icon_shop_lin = 2131362640;
    public static final int person_icon_wallet_lin = 2131362636;
    public static final int person_import_number = 2131362627;
    public static final int person_layout = 2131362621;
    public static final int person_layout_btn = 2131362623;
    public static final int person_login = 2131362628;
    public static final int person_nickname = 2131362624;
    public static final int person_nickname_activity_back_btn = 2131362641;
    public static final int person_nickname_activity_clear_btn = 2131362644;
    public static final int person_nickname_activity_save_btn = 2131362642;
    public static final int person_nickname_activity_update_text = 2131362643;
    /**
     * person_order1_pay through person_order5_finish are consecutive, 2131362629..2131362633. They
     * are separate from order_home_nopayment..order_home_over (2131362549..2131362553), which use
     * other names in the same sequence.
     */
    public static final int person_order1_pay = 2131362629;
    public static final int person_order2_send = 2131362630;
    public static final int person_order3_receive = 2131362631;
    public static final int person_order4_comments = 2131362632;
    public static final int person_order5_finish = 2131362633;
    public static final int person_pic = 2131362622;
    public static final int person_picture_image = 2131362645;
    public static final int person_refresh_login = 2131362626;
    public static final int person_sex_activity_cancel = 2131362650;
    public static final int person_sex_activity_female_lin = 2131362648;
    public static final int person_sex_activity_male_lin = 2131362646;
    public static final int person_sex_layout_female_select = 2131362649;
    public static final int person_sex_layout_male_select = 2131362647;
    public static final int person_signature_activity_back_btn = 2131362651;
    public static final int person_signature_activity_save_btn = 2131362652;
    public static final int person_signature_content = 2131362653;
    public static final int person_signature_num = 2131362654;
    /**
     * pic_item_layoutN, shop_picN and delete_markViewN form triples spaced 3 apart. N = 1 gives
     * 2131362458, 2131362459, 2131362460; N = 4 gives 2131362467, 2131362468, 2131362469.
     */
    public static final int pic_item_layout1 = 2131362458;
    public static final int pic_item_layout2 = 2131362461;
    public static final int pic_item_layout3 = 2131362464;
    public static final int pic_item_layout4 = 2131362467;
    public static final int preview_view = 2131362741;
    public static final int process_cart_order_back_btn = 2131362655;
    public static final int process_cart_order_commodity_all_price = 2131362660;
    public static final int process_cart_order_person_address = 2131362659;
    public static final int process_cart_order_person_mobile = 2131362658;
    public static final int process_cart_order_person_name = 2131362657;
    public static final int process_cart_order_select_address_btn = 2131362656;
    public static final int process_cart_order_submit_btn = 2131362661;
    public static final int process_group_order_all_price = 2131362669;
    public static final int process_group_order_introduce = 2131362664;
    public static final int process_group_order_name = 2131362663;
    public static final int process_group_order_num_add = 2131362668;
    public static final int process_group_order_num_sub = 2131362666;
    public static final int process_group_order_number = 2131362667;
    public static final int process_group_order_phone_edit = 2131362670;
    public static final int process_group_order_phone_validation_btn = 2131362671;
    public static final int process_group_order_phone_validation_edit = 2131362672;
    public static final int process_group_order_price = 2131362665;
    public static final int process_group_order_submit_btn = 2131362673;
    public static final int product_item_discount_price = 2131362715;
    public static final int product_item_introduce = 2131362713;
    public static final int product_item_name = 2131362711;
    public static final int product_item_pic = 2131362710;
    public static final int product_item_shop_distance = 2131362712;
    public static final int product_item_price = 2131362716;
    public static final int product_item_sale = 2131362717;
    public static final int product_item_shop = 2131362714;
    public static final int progressBar1 = 2131361846;
    public static final int promoCommodityListView = 2131362675;
    public static final int promo_commodity_item_discount_price = 2131362681;
    public static final int promo_commodity_item_introduce = 2131362679;
    public static final int promo_commodity_item_name = 2131362677;
    public static final int promo_commodity_item_pic = 2131362676;
    public static final int promo_commodity_item_price = 2131362682;
    public static final int promo_commodity_item_push = 2131362680;
    public static final int promo_commodity_item_sale = 2131362683;
    public static final int promo_commodity_item_shop_distance = 2131362678;
    public static final int promo_product_back_list_btn = 2131362708;
    public static final int promo_product_buy_btn = 2131362686;
    public static final int promo_product_buy_layout = 2131362692;
    public static final int promo_product_detail_back_btn = 2131362688;
    public static final int promo_product_detail_comment_listview = 2131362704;
    public static final int promo_product_detail_comment_num = 2131362703;
    public static final int promo_product_detail_discount_price = 2131362699;
    public static final int promo_product_detail_favorite = 2131362701;
    public static final int promo_product_detail_focusable_view = 2131362690;
    public static final int promo_product_detail_image = 2131362691;
    public static final int promo_product_detail_introduce = 2131362694;
    public static final int promo_product_detail_look_other_commodity = 2131362706;
    public static final int promo_product_detail_lookall_comment = 2131362705;
    public static final int promo_product_detail_name = 2131362693;
    public static final int promo_product_detail_name2 = 2131362698;
    public static final int promo_product_detail_paramete_lin = 2131362697;
    public static final int promo_product_detail_parameter_listview = 2131362700;
    public static final int promo_product_detail_scrollview = 2131362689;
    public static final int promo_product_detail_share = 2131362702;
    public static final int promo_product_detail_use_integral_icon = 2131362695;
    public static final int promo_product_detail_use_integral_num = 2131362696;
    public static final int promo_product_discount_price = 2131362684;
    public static final int promo_product_parent_layout = 2131362687;
    public static final int promo_product_price = 2131362685;
    public static final int promo_product_productListView = 2131362709;
    public static final int promo_product_top_buy_layout = 2131362707;
    public static final int push_activity_choose_commodity = 2131362726;
    public static final int push_activity_choose_user = 2131362727;
    public static final int push_activity_commodity_name = 2131362723;
    public static final int push_activity_commodity_pic = 2131362722;
    public static final int push_activity_commodity_price = 2131362725;
    public static final int push_activity_commodity_promoPrice = 2131362724;
    public static final int push_activity_gridview = 2131362728;
    public static final int push_commodity_activity_user_nickname = 2131362730;
    public static final int push_commodity_back_btn = 2131362718;
    public static final int push_commodity_info_panel = 2131362721;
    public static final int push_commodity_submit = 2131362719;
    public static final int push_commodity_tag = 2131362720;
    public static final int push_comodity_activity_user_pic = 2131362729;
    public static final int push_nearUserListView = 2131362734;
    public static final int push_nearUser_back_btn = 2131362731;
    public static final int push_nearUser_myIntegral = 2131362733;
    public static final int push_nearUser_submit = 2131362732;
    public static final int qrcode_bitmap = 2131362738;
    public static final int qrcode_result = 2131362737;
    /**
     * Each distance id is followed directly by its _selected id. query_distance_500m 2131362754
     * pairs with query_500m_selected 2131362755, and so on up to query_distance_5000m 2131362764
     * with 2131362765. The 500m names sort after the 1000m..5000m names here but hold the lowest
     * values.
     */
    public static final int query_1000m_selected = 2131362757;
    public static final int query_2000m_selected = 2131362759;
    public static final int query_3000m_selected = 2131362761;
    public static final int query_4000m_selected = 2131362763;
    public static final int query_5000m_selected = 2131362765;
    public static final int query_500m_selected = 2131362755;
    /**
     * Arrangement and lift ids also pair as plain id then _selected id. query_arrangement_0
     * through _3 take 2131362766..2131362773, and query_lift_0 and _1 take 2131362774..2131362777.
     */
    public static final int query_arrangement_0 = 2131362766;
    public static final int query_arrangement_0_selected = 2131362767;
    public static final int query_arrangement_1 = 2131362768;
    public static final int query_arrangement_1_selected = 2131362769;
    public static final int query_arrangement_2 = 2131362770;
    public static final int query_arrangement_2_selected = 2131362771;
    public static final int query_arrangement_3 = 2131362772;
    public static final int query_arrangement_3_selected = 2131362773;
    public static final int query_businessarea_btn = 2131362779;
    public static final int query_cate_btn = 2131362778;
    public static final int query_distance_1000m = 2131362756;
    public static final int query_distance_2000m = 2131362758;
    public static final int query_distance_3000m = 2131362760;
    public static final int query_distance_4000m = 2131362762;
    public static final int query_distance_5000m = 2131362764;
    public static final int query_distance_500m = 2131362754;
    public static final int query_edit_text = 2131362744;
    /**
     * Each query_fragment_ field is 37 above the query_ field with the same suffix. For example,
     * query_distance_500m is 2131362754 and query_fragment_distance_500m is 2131362791. This holds
     * for the labels, edit text, submit, distances, arrangements, lifts and the cate, businessarea
     * and subway buttons.
     */
    public static final int query_fragment_1000m_selected = 2131362794;
    public static final int query_fragment_2000m_selected = 2131362796;
    public static final int query_fragment_3000m_selected = 2131362798;
    public static final int query_fragment_4000m_selected = 2131362800;
    public static final int query_fragment_5000m_selected = 2131362802;
    public static final int query_fragment_500m_selected = 2131362792;
    public static final int query_fragment_arrangement_0 = 2131362803;
    public static final int query_fragment_arrangement_0_selected = 2131362804;
    public static final int query_fragment_arrangement_1 = 2131362805;
    public static final int query_fragment_arrangement_1_selected = 2131362806;
    public static final int query_fragment_arrangement_2 = 2131362807;
    public static final int query_fragment_arrangement_2_selected = 2131362808;
    public static final int query_fragment_arrangement_3 = 2131362809;
    public static final int query_fragment_arrangement_3_selected = 2131362810;
    public static final int query_fragment_businessarea_btn = 2131362816;
    public static final int query_fragment_cate_btn = 2131362815;
    public static final int query_fragment_distance_1000m = 2131362793;
    public static final int query_fragment_distance_2000m = 2131362795;
    public static final int query_fragment_distance_3000m = 2131362797;
    public static final int query_fragment_distance_4000m = 2131362799;
    public static final int query_fragment_distance_5000m = 2131362801;
    public static final int query_fragment_distance_500m = 2131362791;
    public static final int query_fragment_edit_text = 2131362781;
    public static final int query_fragment_label1_text = 2131362783;
    public static final int query_fragment_label2_text = 2131362784;
    public static final int query_fragment_label3_text = 2131362785;
    public static final int query_fragment_label4_text = 2131362786;
    public static final int query_fragment_label5_text = 2131362787;
    public static final int query_fragment_label6_text = 2131362788;
    public static final int query_fragment_label7_text = 2131362789;
    public static final int query_fragment_label8_text = 2131362790;
    public static final int query_fragment_lift_0 = 2131362811;
    public static final int query_fragment_lift_0_selected = 2131362812;
    public static final int query_fragment_lift_1 = 2131362813;
    public static final int query_fragment_lift_1_selected = 2131362814;
    public static final int query_fragment_submit_btn = 2131362782;
    public static final int query_fragment_subway_btn = 2131362817;
    /**
     * The eight query_label ids are consecutive, 2131362746..2131362753, directly after
     * query_edit_text (744) and query_submit_btn (745).
     */
    public static final int query_label1_text = 2131362746;
    public static final int query_label2_text = 2131362747;
    public static final int query_label3_text = 2131362748;
    public static final int query_label4_text = 2131362749;
    public static final int query_label5_text = 2131362750;
    public static final int query_label6_text = 2131362751;
    public static final int query_label7_text = 2131362752;
    public static final int query_label8_text = 2131362753;
    public static final int query_lift_0 = 2131362774;
    public static final int query_lift_0_selected = 2131362775;
    public static final int query_lift_1 = 2131362776;
    public static final int query_lift_1_selected = 2131362777;
    public static final int query_result_cate = 2131362822;
    public static final int query_result_cate_text = 2131362823;
    public static final int query_result_commodityListView = 2131362826;
    public static final int query_result_distance = 2131362820;
    public static final int query_result_distance_text = 2131362821;
    public static final int query_result_sort = 2131362824;
    public static final int query_result_sort_text = 2131362825;
    public static final int query_result_title = 2131362819;
    public static final int query_submit_btn = 2131362745;
    public static final int query_subway_btn = 2131362780;
    public static final int quit = 2131361799;
    public static final int recordListView = 2131362267;
    public static final int record_back_main = 2131362262;
    public static final int record_type_income = 2131362269;
    public static final int record_type_spending = 2131362270;
    public static final int record_update_cause = 2131362279;
    public static final int record_update_num = 2131362278;
    public static final int record_update_num_type = 2131362277;
    public static final int record_update_time = 2131362280;
    public static final int record_update_type = 2131362276;
    public static final int register_email_btn = 2131362831;
    public static final int register_email_email_edit = 2131362827;
    public static final int register_email_password2_edit = 2131362830;
    public static final int register_email_password_edit = 2131362829;
    public static final int register_email_spinner = 2131362828;
    public static final int register_phone_btn = 2131362842;
    public static final int register_phone_password2_edit = 2131362840;
    public static final int register_phone_password_edit = 2131362839;
    public static final int register_phone_phone_edit = 2131362836;
    public static final int register_phone_reference_number_edit = 2131362841;
    public static final int register_phone_validation_btn = 2131362837;
    public static final int register_phone_validation_edit = 2131362838;
    public static final int rela = 2131362735;
    public static final int restart_preview = 2131361800;
    public static final int return_scan_result = 2131361801;
    public static final int right_button = 2131362021;
    public static final int rounded_integral_choose_panel = 2131362263;
    public static final int scan_image_btn = 2131362740;
    public static final int search_book_contents_failed = 2131361802;
    public static final int search_book_contents_succeeded = 2131361803;
    public static final int see_favorite = 2131361896;
    public static final int select_city_back_btn = 2131362843;
    public static final int select_city_country_listview = 2131362846;
    public static final int select_city_dialog = 2131362847;
    public static final int select_city_filter_edit = 2131362844;
    public static final int select_city_sidrbar = 2131362848;
    public static final int share_set_back_btn = 2131362854;
    public static final int share_set_lin = 2131362855;
    public static final int shop_RatingBar = 2131362902;
    public static final int shop_address = 2131362901;
    public static final int shop_address_item = 2131362448;
    public static final int shop_address_text = 2131362449;
    public static final int shop_back_btn = 2131362444;
    public static final int shop_contact_item = 2131362452;
    public static final int shop_contact_text = 2131362453;
    public static final int shop_detail_address = 2131362881;
    public static final int shop_detail_back_btn = 2131362856;
    public static final int shop_detail_call = 2131362880;
    public static final int shop_detail_comment_listview = 2131362888;
    public static final int shop_detail_comment_num = 2131362887;
    public static final int shop_detail_commodity_listview = 2131362885;
    public static final int shop_detail_favorite = 2131362883;
    public static final int shop_detail_focusable_view = 2131362858;
    public static final int shop_detail_image = 2131362859;
    public static final int shop_detail_look_address = 2131362882;
    public static final int shop_detail_look_all_commodity = 2131362886;
    public static final int shop_detail_lookall_comment = 2131362889;
    public static final int shop_detail_name = 2131362860;
    public static final int shop_detail_note = 2131362878;
    public static final int shop_detail_other_shop = 2131362890;
    public static final int shop_detail_phone = 2131362879;
    /**
     * shop_detail_rate1..rate5 are consecutive, 2131362861..2131362865, with shop_detail_score
     * next at 2131362866. They do not share values with comment_rate1..rate5
     * (2131361935..2131361939), which reuse the same suffixes.
     */
    public static final int shop_detail_rate1 = 2131362861;
    public static final int shop_detail_rate2 = 2131362862;
    public static final int shop_detail_rate3 = 2131362863;
    public static final int shop_detail_rate4 = 2131362864;
    public static final int shop_detail_rate5 = 2131362865;
    public static final int shop_detail_score = 2131362866;
    public static final int shop_detail_scrollview = 2131362857;
    public static final int shop_detail_share = 2131362884;
    public static final int shop_detail_user_model_girdview = 2131362877;
    public static final int shop_detail_visitor_num = 2131362868;
    public static final int shop_detail_visitor_text = 2131362867;
    public static final int shop_distance = 2131362900;
    public static final int shop_grid_user_item_icon = 2131362892;
    public static final int shop_grid_user_item_layout = 2131362891;
    public static final int shop_grid_user_item_name = 2131362893;
    public static final int shop_gukedianping = 2131362872;
    public static final int shop_gukedianping_lin = 2131362871;
    public static final int shop_integral_item = 2131362450;
    public static final int shop_integral_text = 2131362451;
    public static final int shop_item_update_back_btn = 2131362894;
    public static final int shop_item_update_name = 2131362895;
    public static final int shop_item_update_save = 2131362896;
    public static final int shop_level = 2131362899;
    public static final int shop_message_address = 2131362914;
    public static final int shop_message_back_btn = 2131362904;
    public static final int shop_message_call = 2131362913;
    public static final int shop_message_comment_listview = 2131362917;
    public static final int shop_message_comment_num = 2131362916;
    public static final int shop_message_focusable_view = 2131362906;
    public static final int shop_message_image = 2131362907;
    public static final int shop_message_image2 = 2131362908;
    public static final int shop_message_image3 = 2131362909;
    public static final int shop_message_image4 = 2131362910;
    public static final int shop_message_look_address = 2131362915;
    public static final int shop_message_lookall_comment = 2131362918;
    public static final int shop_message_note = 2131362911;
    public static final int shop_message_phone = 2131362912;
    public static final int shop_message_scrollview = 2131362905;
    public static final int shop_name = 2131362445;
    public static final int shop_name_item = 2131362446;
    public static final int shop_name_text = 2131362447;
    public static final int shop_note_item = 2131362456;
    public static final int shop_note_text = 2131362457;
    public static final int shop_phone_item = 2131362454;
    public static final int shop_phone_text = 2131362455;
    public static final int shop_pic = 2131362898;
    public static final int shop_pic1 = 2131362459;
    public static final int shop_pic2 = 2131362462;
    public static final int shop_pic3 = 2131362465;
    public static final int shop_pic4 = 2131362468;
    public static final int shop_picture_activity_gallery = 2131362919;
    public static final int shop_picture_activity_position = 2131362920;
    public static final int shop_route_map_loaction_btn = 2131362923;
    public static final int shop_route_map_mapView = 2131362922;
    public static final int shop_vip = 2131362876;
    public static final int shop_vip_lin = 2131362875;
    public static final int shop_youhui = 2131362874;
    public static final int shop_youhui_lin = 2131362873;
    public static final int shop_zixun = 2131362870;
    public static final int shop_zixun_lin = 2131362869;
    public static final int split = 2131361807;
    public static final int sub_area_back_btn = 2131362945;
    public static final int sub_area_listview_base = 2131362947;
    public static final int sub_area_listview_detail = 2131362948;
    public static final int sub_area_result_back = 2131362949;
    public static final int sub_area_result_shopListView = 2131362951;
    public static final int sub_area_result_title = 2131362950;
    public static final int sub_area_title = 2131362946;
    public static final int sub_base_name = 2131362952;
    public static final int sub_detail_name = 2131362953;
    public static final int system_news_btn = 2131362333;
    public static final int tipTextView = 2131362293;
    public static final int title = 2131362944;
    public static final int to_register_btn = 2131362297;
    public static final int top_buy_layout = 2131361964;
    public static final int top_group_detail_layout = 2131362098;
    public static final int transfer_confirm_btn = 2131362959;
    public static final int transfer_confirm_cancel = 2131362958;
    public static final int transfer_confirm_integral_num = 2131362956;
    public static final int transfer_confirm_password = 2131362957;
    /**
     * Java names are case-sensitive, so webView (2131361876) and webview (2131361805) are two
     * fields with two values, as are the myShop_ and myshop_ prefixed names. A reference must
     * match the exact case of the name it means.
     */
    public static final int transfer_home_back_btn = 2131362960;
    public static final int transfer_home_to_shop = 2131362962;
    public static final int transfer_home_to_user = 2131362961;
    /**
     * Each transfer_to_user_ id from back_btn to submit_btn is 11 above the transfer_to_shop_ id
     * in the same place. For example, back_btn is 2131362473 for shop and 2131362484 for user. In
     * the user set, the collection shop_name slot holds user_nickname. The payment_username pairs
     * sit apart from both sets: shop at 2131362963/964, user at 2131362965/966.
     */
    public static final int transfer_to_shop_back_btn = 2131362473;
    public static final int transfer_to_shop_collection_integral_num = 2131362481;
    public static final int transfer_to_shop_collection_note = 2131362482;
    public static final int transfer_to_shop_collection_shop_name = 2131362480;
    public static final int transfer_to_shop_collection_shop_phone = 2131362478;
    public static final int transfer_to_shop_collection_shop_phone_check = 2131362479;
    public static final int transfer_to_shop_payment_shop_address = 2131362477;
    public static final int transfer_to_shop_payment_shop_lin = 2131362474;
    public static final int transfer_to_shop_payment_shop_name = 2131362476;
    public static final int transfer_to_shop_payment_shop_pic = 2131362475;
    public static final int transfer_to_shop_payment_username = 2131362964;
    public static final int transfer_to_shop_payment_username_lin = 2131362963;
    public static final int transfer_to_shop_submit_btn = 2131362483;
    public static final int transfer_to_user_back_btn = 2131362484;
    public static final int transfer_to_user_collection_integral_num = 2131362492;
    public static final int transfer_to_user_collection_note = 2131362493;
    public static final int transfer_to_user_collection_user_nickname = 2131362491;
    public static final int transfer_to_user_collection_user_phone = 2131362489;
    public static final int transfer_to_user_collection_user_phone_check = 2131362490;
    public static final int transfer_to_user_payment_shop_address = 2131362488;
    public static final int transfer_to_user_payment_shop_lin = 2131362485;
    public static final int transfer_to_user_payment_shop_name = 2131362487;
    public static final int transfer_to_user_payment_shop_pic = 2131362486;
    public static final int transfer_to_user_payment_username = 2131362966;
    public static final int transfer_to_user_payment_username_lin = 2131362965;
    public static final int transfer_to_user_submit_btn = 2131362494;
    public static final int txtViewSelectAddress = 2131362955;
    public static final int txtViewSelectName = 2131362954;
    public static final int update_progress = 2131361879;
    public static final int user_news_btn = 2131362334;
    public static final int viewGroup = 2131362194;
    public static final int viewPager = 2131362193;
    public static final int viewfinder_view = 2131362742;
    /**
     * webView shares its spelling, apart from case, with webview below. The two fields hold
     * 2131361876 and 2131361805.
     */
    public static final int webView = 2131361876;
    public static final int web_acticity_view = 2131362970;
    public static final int web_activity_back_btn = 2131362967;
    public static final int web_activity_progressbar = 2131362969;
    public static final int web_activity_title = 2131362968;
    public static final int webview = 2131361805;
}
