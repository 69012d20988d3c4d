package com.brabelix.shops.user;

/**
 * Resource IDs for the app's drawables. Each value follows the Android layout 0xPPTTEEEE: package
 * byte 0x7f (the app's own resources; the platform's are 0x01), type byte 0x02 (drawables here),
 * then a 16-bit entry index. For example, 0x7f02022a is package 0x7f, type 0x02, entry 0x022a
 * (554). The build assigns these values and may change them whenever a drawable is added, removed
 * or renamed. Store the field or resource name, not the number, in preferences, databases, intents
 * or anything else that outlives one build.
 */
public final class R$drawable {
    /**
     * The numbers do not follow the alphabetical order of the names. This one is 0x022a although
     * it sorts first, while the next field starts at 0x0000. Never work out one ID from its
     * neighbour's value or its place in this list.
     */
    public static final int app_base = 0x7f02022a;
    /**
     * The lowest entry index here (0x0000). The alphabetically sorted run of entries goes up from
     * this one to xlistview_arrow at 0x021c (540).
     */
    public static final int arrow = 0x7f020000;
    public static final int arrow1 = 0x7f020001;
    public static final int arrow2 = 0x7f020002;
    public static final int arrow_right = 0x7f020003;
    public static final int arrow_s_down = 0x7f020004;
    public static final int auth_follow_cb_chd = 0x7f020005;
    public static final int auth_follow_cb_unc = 0x7f020006;
    public static final int auth_title_back = 0x7f020007;
    public static final int back_left = 0x7f020008;
    public static final int back_left2 = 0x7f020009;
    public static final int back_left_normal = 0x7f02000a;
    public static final int back_left_press = 0x7f02000b;
    public static final int back_left_state = 0x7f02000c;
    public static final int bg_login = 0x7f02000d;
    public static final int border_state = 0x7f02000e;
    public static final int border_state2 = 0x7f02000f;
    public static final int border_state3 = 0x7f020010;
    public static final int border_state4 = 0x7f020011;
    public static final int btn_back_nor = 0x7f020012;
    public static final int btn_cancel_back = 0x7f020013;
    public static final int btn_minus_disabled = 0x7f020014;
    public static final int btn_minus_normal = 0x7f020015;
    public static final int btn_minus_pressed = 0x7f020016;
    public static final int btn_plus_disabled = 0x7f020017;
    public static final int btn_plus_normal = 0x7f020018;
    public static final int btn_plus_pressed = 0x7f020019;
    public static final int btn_style_alert_dialog_background = 0x7f02001a;
    public static final int btn_style_alert_dialog_button = 0x7f02001b;
    public static final int btn_style_alert_dialog_button_normal = 0x7f02001c;
    public static final int btn_style_alert_dialog_button_pressed = 0x7f02001d;
    public static final int btn_style_alert_dialog_cancel = 0x7f02001e;
    public static final int btn_style_alert_dialog_cancel_normal = 0x7f02001f;
    public static final int btn_style_one_disabled = 0x7f020020;
    public static final int btn_style_order_call_mobile = 0x7f020021;
    public static final int btn_style_two_focused = 0x7f020022;
    public static final int btn_style_two_normal = 0x7f020023;
    public static final int btn_style_two_pressed = 0x7f020024;
    public static final int btn_style_white = 0x7f020025;
    public static final int cancel_btn_state = 0x7f020026;
    public static final int cart_add_state = 0x7f020027;
    public static final int cart_btn_state = 0x7f020028;
    public static final int cart_icon = 0x7f020029;
    /**
     * In this pair, the normal entry (0x022c) has a higher index than the press entry (0x022b)
     * that follows it. Code must not assume related IDs are adjacent or in a fixed order, such as
     * normal + 1 == press.
     */
    public static final int cart_item_normal_background = 0x7f02022c;
    public static final int cart_item_press_background = 0x7f02022b;
    public static final int cart_minus_state = 0x7f02002a;
    public static final int cartlist_item_state = 0x7f02002b;
    public static final int cate1 = 0x7f02002c;
    public static final int cate10 = 0x7f02002d;
    public static final int cate2 = 0x7f02002e;
    public static final int cate3 = 0x7f02002f;
    public static final int cate4 = 0x7f020030;
    public static final int cate5 = 0x7f020031;
    public static final int cate6 = 0x7f020032;
    public static final int cate7 = 0x7f020033;
    public static final int cate8 = 0x7f020034;
    public static final int cate9 = 0x7f020035;
    public static final int category_listview_item_state = 0x7f020036;
    public static final int check_selected = 0x7f020037;
    public static final int check_unselect = 0x7f020038;
    public static final int checkbox_all_style = 0x7f020039;
    public static final int checkbox_cart_goods_on = 0x7f02003a;
    public static final int checkbox_normal = 0x7f02003b;
    public static final int checkbox_on = 0x7f02003c;
    public static final int checkbox_style = 0x7f02003d;
    public static final int choose_success_icon = 0x7f02003e;
    public static final int create_shop_choose_panel_state = 0x7f02003f;
    public static final int create_shop_image_panel_state = 0x7f020040;
    public static final int create_shop_success_share_state = 0x7f020041;
    public static final int create_shop_table_bottom_state = 0x7f020042;
    public static final int create_shop_table_center_state = 0x7f020043;
    public static final int create_shop_table_top_state = 0x7f020044;
    public static final int daily_preferential_nopress = 0x7f020045;
    public static final int daily_preferential_press = 0x7f020046;
    public static final int daily_prefrerntial_red_envelope_logo_nopress = 0x7f020047;
    public static final int daily_prefrerntial_red_envelope_logo_press = 0x7f020048;
    public static final int dialog_bg_click = 0x7f020049;
    public static final int dialog_bg_normal = 0x7f02004a;
    public static final int dialog_button_colorlist = 0x7f02004b;
    public static final int dialog_button_submit = 0x7f02004c;
    public static final int dialog_cut_line = 0x7f02004d;
    public static final int dialog_split_h = 0x7f02004e;
    public static final int dialog_split_v = 0x7f02004f;
    public static final int dpapp_36 = 0x7f020050;
    public static final int dpapp_48 = 0x7f020051;
    public static final int edittext_back = 0x7f020052;
    public static final int emotionstore_progresscancelbtn = 0x7f020053;
    public static final int empty_img = 0x7f020054;
    public static final int ensure_btn_state = 0x7f020055;
    public static final int enter_mian_state = 0x7f020056;
    public static final int envelope_activity_share = 0x7f020057;
    /**
     * This entry (0x0234) is in the block of higher indices that sits outside the sorted run. Its
     * value says nothing about where the name sorts.
     */
    public static final int envelope_detail_btn_press = 0x7f020234;
    public static final int false_icon = 0x7f020058;
    public static final int favorite_icon = 0x7f020059;
    public static final int favorite_icon1 = 0x7f02005a;
    public static final int favorite_icon2 = 0x7f02005b;
    public static final int favorite_state = 0x7f02005c;
    public static final int favorite_tab = 0x7f02005d;
    public static final int fingerprint_backgroup = 0x7f02005e;
    public static final int focuse_mark = 0x7f02005f;
    public static final int focuse_mark2 = 0x7f020060;
    public static final int gallery_icon_bg = 0x7f020061;
    public static final int gallery_radio_off = 0x7f020062;
    public static final int gallery_radio_on = 0x7f020063;
    public static final int gray_point = 0x7f020064;
    public static final int green_point = 0x7f020065;
    /**
     * Same pattern as the cart pair: normal is 0x0229 and press is 0x0228. Compare IDs for
     * equality only, never by size.
     */
    public static final int grid_item_normal_background = 0x7f020229;
    public static final int grid_item_press_background = 0x7f020228;
    public static final int gridview_item_state = 0x7f020066;
    public static final int gridview_user_item_state = 0x7f020067;
    public static final int group_order_success_icon = 0x7f020068;
    public static final int group_rank_icon = 0x7f020069;
    public static final int group_share_add_picture_icon = 0x7f02006a;
    /**
     * One of the entries from 0x021d upward that fall outside the alphabetical numbering. Look it
     * up by name, not by offset from another field.
     */
    public static final int half_transparent = 0x7f02021e;
    public static final int home_gridview_item_state = 0x7f02006b;
    public static final int home_top_default = 0x7f02006c;
    public static final int ic_action_map = 0x7f02006d;
    public static final int ic_arrow = 0x7f02006e;
    public static final int ic_location_refresh = 0x7f02006f;
    public static final int ic_preference_first_normal = 0x7f020070;
    public static final int ic_preference_first_pressed = 0x7f020071;
    public static final int ic_preference_last_normal = 0x7f020072;
    public static final int ic_preference_last_pressed = 0x7f020073;
    public static final int ic_preference_normal = 0x7f020074;
    public static final int ic_preference_pressed = 0x7f020075;
    public static final int ic_preference_single_normal = 0x7f020076;
    public static final int ic_preference_single_pressed = 0x7f020077;
    public static final int ic_tab_promo_search_selected = 0x7f020078;
    public static final int icon68 = 0x7f020079;
    public static final int icon_0 = 0x7f02007a;
    public static final int icon_0_no = 0x7f02007b;
    public static final int icon_1 = 0x7f02007c;
    public static final int icon_1_no = 0x7f02007d;
    public static final int icon_2 = 0x7f02007e;
    public static final int icon_2_no = 0x7f02007f;
    public static final int icon_3 = 0x7f020080;
    public static final int icon_3_no = 0x7f020081;
    public static final int icon_4 = 0x7f020082;
    public static final int icon_4_no = 0x7f020083;
    public static final int icon_6 = 0x7f020084;
    public static final int icon_6_no = 0x7f020085;
    public static final int icon_cate_4s = 0x7f020086;
    public static final int icon_cate_bank = 0x7f020087;
    public static final int icon_cate_bar = 0x7f020088;
    public static final int icon_cate_beauty = 0x7f020089;
    public static final int icon_cate_buffet = 0x7f02008a;
    public static final int icon_cate_cosmetics = 0x7f02008b;
    public static final int icon_cate_dress = 0x7f02008c;
    public static final int icon_cate_film = 0x7f02008d;
    public static final int icon_cate_food = 0x7f02008e;
    public static final int icon_cate_foot = 0x7f02008f;
    public static final int icon_cate_gas = 0x7f020090;
    public static final int icon_cate_hospital = 0x7f020091;
    public static final int icon_cate_hot = 0x7f020092;
    public static final int icon_cate_hotel = 0x7f020093;
    public static final int icon_cate_ktv = 0x7f020094;
    public static final int icon_cate_leisure = 0x7f020095;
    public static final int icon_cate_scenic2 = 0x7f020096;
    public static final int icon_cate_shop = 0x7f020097;
    public static final int icon_cate_snacks = 0x7f020098;
    public static final int icon_cate_store = 0x7f020099;
    public static final int icon_cate_wash = 0x7f02009a;
    public static final int icon_favorite = 0x7f02009b;
    public static final int icon_logo = 0x7f02009c;
    public static final int icon_logo100 = 0x7f02009d;
    public static final int icon_minus = 0x7f02009e;
    public static final int icon_minus_disabled = 0x7f02009f;
    public static final int icon_minus_press = 0x7f0200a0;
    public static final int icon_other_item = 0x7f0200a1;
    public static final int icon_plus = 0x7f0200a2;
    public static final int icon_plus_disabled = 0x7f0200a3;
    public static final int icon_plus_press = 0x7f0200a4;
    public static final int icon_share = 0x7f0200a5;
    public static final int icon_top_cate = 0x7f0200a6;
    public static final int icon_top_cate1 = 0x7f0200a7;
    public static final int icon_top_cate2 = 0x7f0200a8;
    public static final int icon_top_cate3 = 0x7f0200a9;
    public static final int icon_top_cate4 = 0x7f0200aa;
    public static final int img_cancel = 0x7f0200ab;
    /**
     * The center-button pair sits in the high block (0x0231 and 0x0230), while the left and right
     * pairs below are in the sorted run. Code that builds this set from one base ID plus an offset
     * would pick up unrelated drawables.
     */
    public static final int integral_record_btn_center_no_pressed = 0x7f020231;
    public static final int integral_record_btn_center_pressed = 0x7f020230;
    /**
     * The center "state" entry (0x00ac) is in the sorted run even though its normal and pressed
     * entries just above are not. Reference each of the three by its own field.
     */
    public static final int integral_record_btn_center_state = 0x7f0200ac;
    public static final int integral_record_btn_left_no_pressed = 0x7f0200ad;
    public static final int integral_record_btn_left_pressed = 0x7f0200ae;
    public static final int integral_record_btn_right_no_pressed = 0x7f0200af;
    public static final int integral_record_btn_right_pressed = 0x7f0200b0;
    public static final int integral_record_info_backgroup = 0x7f0200b1;
    public static final int integral_record_person_icon = 0x7f0200b2;
    public static final int integral_record_shop_icon = 0x7f0200b3;
    public static final int integral_record_time_search_image_normal = 0x7f0200b4;
    public static final int integral_record_time_search_image_pressed = 0x7f0200b5;
    public static final int integral_record_time_search_image_state = 0x7f0200b6;
    public static final int integral_record_type_no_pressed = 0x7f0200b7;
    public static final int integral_record_type_pressed = 0x7f0200b8;
    public static final int integral_record_type_state = 0x7f0200b9;
    /**
     * Normal is 0x0225 and press (just above) is 0x0223, so this pair is not even adjacent.
     * position_normal_background holds 0x0224, between them.
     */
    public static final int item_normal_background = 0x7f020225;
    public static final int item_press_background = 0x7f020223;
    public static final int lbspay_bg_custom_checkbox_off = 0x7f0200ba;
    public static final int lbspay_bg_custom_checkbox_on = 0x7f0200bb;
    public static final int light = 0x7f020220;
    public static final int listview_item_state = 0x7f0200bc;
    public static final int load = 0x7f0200bd;
    public static final int load2 = 0x7f0200be;
    public static final int loading = 0x7f0200bf;
    public static final int login_edit_normal = 0x7f0200c0;
    public static final int login_edit_pressed = 0x7f0200c1;
    public static final int login_editbox = 0x7f0200c2;
    public static final int logo_alipay_app = 0x7f0200c3;
    public static final int logo_douban = 0x7f0200c4;
    public static final int logo_dropbox = 0x7f0200c5;
    public static final int logo_email = 0x7f0200c6;
    public static final int logo_evernote = 0x7f0200c7;
    public static final int logo_facebook = 0x7f0200c8;
    public static final int logo_flickr = 0x7f0200c9;
    public static final int logo_foursquare = 0x7f0200ca;
    public static final int logo_googleplus = 0x7f0200cb;
    public static final int logo_instagram = 0x7f0200cc;
    public static final int logo_kaixin = 0x7f0200cd;
    public static final int logo_line = 0x7f0200ce;
    public static final int logo_linkedin = 0x7f0200cf;
    public static final int logo_mingdao = 0x7f0200d0;
    public static final int logo_neteasemicroblog = 0x7f0200d1;
    public static final int logo_pinterest = 0x7f0200d2;
    public static final int logo_qq = 0x7f0200d3;
    public static final int logo_qzone = 0x7f0200d4;
    public static final int logo_renren = 0x7f0200d5;
    public static final int logo_shortmessage = 0x7f0200d6;
    public static final int logo_sinaweibo = 0x7f0200d7;
    public static final int logo_sohumicroblog = 0x7f0200d8;
    public static final int logo_sohusuishenkan = 0x7f0200d9;
    public static final int logo_tencentweibo = 0x7f0200da;
    public static final int logo_tumblr = 0x7f0200db;
    public static final int logo_twitter = 0x7f0200dc;
    public static final int logo_vkontakte = 0x7f0200dd;
    public static final int logo_wechat = 0x7f0200de;
    public static final int logo_wechatfavorite = 0x7f0200df;
    public static final int logo_wechatmoments = 0x7f0200e0;
    public static final int logo_yixin = 0x7f0200e1;
    public static final int logo_yixinmoments = 0x7f0200e2;
    public static final int logo_youdao = 0x7f0200e3;
    public static final int main_activity_btn_state = 0x7f0200e4;
    public static final int main_index_search_normal = 0x7f0200e5;
    public static final int main_index_search_pressed = 0x7f0200e6;
    public static final int main_shop_text = 0x7f0200e7;
    public static final int maintop_bar = 0x7f0200e8;
    public static final int map_icons_location = 0x7f0200e9;
    public static final int map_icons_location_focus = 0x7f0200ea;
    public static final int map_item_normal_background = 0x7f020226;
    public static final int map_location_state = 0x7f0200eb;
    public static final int maplistview_item_state = 0x7f0200ec;
    public static final int mark_integarl_icon = 0x7f0200ed;
    public static final int mark_location = 0x7f0200ee;
    public static final int mark_menber_icon = 0x7f0200ef;
    public static final int markpoint = 0x7f0200f0;
    public static final int markpoint2 = 0x7f0200f1;
    public static final int message_activity_logo = 0x7f0200f2;
    public static final int message_news_logo = 0x7f0200f3;
    public static final int message_promo_logo = 0x7f0200f4;
    public static final int message_shop_envelope_logo = 0x7f0200f5;
    public static final int message_shop_logo = 0x7f0200f6;
    public static final int message_shop_promo_logo = 0x7f0200f7;
    public static final int message_system_logo = 0x7f0200f8;
    public static final int mini_icon_sure = 0x7f0200f9;
    public static final int mini_icon_sure_no = 0x7f0200fa;
    public static final int mm_submenu = 0x7f0200fb;
    public static final int mm_submenu_normal = 0x7f0200fc;
    public static final int mm_submenu_pressed = 0x7f0200fd;
    public static final int mm_title_back_btn = 0x7f0200fe;
    public static final int mm_title_back_focused = 0x7f0200ff;
    public static final int mm_title_back_normal = 0x7f020100;
    public static final int mm_title_back_pressed = 0x7f020101;
    public static final int mm_title_btn_focused = 0x7f020102;
    public static final int mm_title_btn_menu_normal = 0x7f020103;
    public static final int mm_title_btn_normal = 0x7f020104;
    public static final int mm_title_btn_pressed = 0x7f020105;
    public static final int mm_title_right_btn = 0x7f020106;
    public static final int mmtitle_bg_alpha = 0x7f020107;
    public static final int more_item_state = 0x7f020108;
    public static final int my_message_logo = 0x7f020109;
    public static final int my_new_setting_logo = 0x7f02010a;
    public static final int my_new_setting_logo_no = 0x7f02010b;
    public static final int my_news_btn_nopress = 0x7f02010c;
    public static final int my_news_btn_press = 0x7f02010d;
    public static final int my_news_btn_state = 0x7f02010e;
    public static final int my_news_setting_state = 0x7f02010f;
    public static final int my_shop_main_background = 0x7f020110;
    public static final int my_shop_title_background = 0x7f020111;
    public static final int myshop_add = 0x7f020112;
    public static final int myshop_bb_bill = 0x7f020113;
    public static final int myshop_bb_transfer = 0x7f020114;
    public static final int myshop_btn_press = 0x7f020235;
    public static final int myshop_category = 0x7f020115;
    public static final int myshop_category_add = 0x7f020116;
    public static final int myshop_category_editor_state = 0x7f020117;
    public static final int myshop_category_list_remove_state = 0x7f020118;
    public static final int myshop_category_remove_state = 0x7f020119;
    public static final int myshop_categroy_editor = 0x7f02011a;
    public static final int myshop_categroy_editor_press = 0x7f02011b;
    public static final int myshop_categroy_remove = 0x7f02011c;
    public static final int myshop_categroy_remove_press = 0x7f02011d;
    public static final int myshop_commditys = 0x7f02011e;
    public static final int myshop_envelope = 0x7f02011f;
    public static final int myshop_envelope_add = 0x7f020120;
    public static final int myshop_envelope_list_back = 0x7f020121;
    public static final int myshop_envelope_list_remove = 0x7f020122;
    public static final int myshop_envelope_list_remove_press = 0x7f020123;
    public static final int myshop_exit = 0x7f020124;
    public static final int myshop_head_btn_state = 0x7f020125;
    public static final int myshop_head_btn_state2 = 0x7f020126;
    public static final int myshop_members = 0x7f020127;
    public static final int myshop_near = 0x7f020128;
    public static final int myshop_orders = 0x7f020129;
    public static final int myshop_promos = 0x7f02012a;
    public static final int myshop_push = 0x7f02012b;
    public static final int myshop_shop_add_backgroud = 0x7f02012c;
    public static final int myshop_shop_add_backgroud2 = 0x7f02012d;
    public static final int myshop_shop_info_backgroup = 0x7f02012e;
    public static final int myshop_shop_info_backgroup2 = 0x7f02012f;
    public static final int near_user_integral_logo = 0x7f020130;
    public static final int near_user_sex_female = 0x7f020131;
    public static final int near_user_sex_male = 0x7f020132;
    public static final int near_user_submit_btn_no_pressed = 0x7f020133;
    public static final int near_user_submit_btn_pressed = 0x7f020134;
    public static final int near_user_submity_btn_state = 0x7f020135;
    public static final int nopay_order = 0x7f020136;
    public static final int nopic = 0x7f020137;
    public static final int nopic2 = 0x7f020138;
    public static final int one_key_position_state = 0x7f020139;
    public static final int order1_pay = 0x7f02013a;
    public static final int order2_send = 0x7f02013b;
    public static final int order3_receive = 0x7f02013c;
    public static final int order4_comments = 0x7f02013d;
    public static final int order5_finish = 0x7f02013e;
    public static final int order_award = 0x7f02013f;
    public static final int order_award1 = 0x7f020140;
    public static final int order_btn_state = 0x7f020141;
    public static final int order_nocomment_icon = 0x7f020142;
    public static final int order_noreceive_icon = 0x7f020143;
    public static final int order_nosend_icon = 0x7f020144;
    public static final int order_over_icon = 0x7f020145;
    public static final int over_order = 0x7f020146;
    public static final int page_indicator_focused = 0x7f020147;
    public static final int page_indicator_unfocused = 0x7f020148;
    public static final int paydone_success_icon = 0x7f020149;
    public static final int payed_order = 0x7f02014a;
    public static final int person_icon_address = 0x7f02014b;
    public static final int person_icon_cart = 0x7f02014c;
    public static final int person_icon_collection = 0x7f02014d;
    public static final int person_icon_envelope = 0x7f02014e;
    public static final int person_icon_lucky = 0x7f02014f;
    public static final int person_icon_shop = 0x7f020150;
    public static final int person_icon_wallet = 0x7f020151;
    public static final int person_info_item = 0x7f020233;
    public static final int person_integral_icon = 0x7f020152;
    public static final int person_item2_state = 0x7f020153;
    public static final int person_item_state = 0x7f020154;
    public static final int person_login_state = 0x7f020155;
    public static final int person_msg = 0x7f020156;
    public static final int person_msg2 = 0x7f020157;
    public static final int person_nickname_activity_style = 0x7f020158;
    public static final int person_nickname_save_btn_nopressed = 0x7f020159;
    public static final int person_nickname_save_btn_pressed = 0x7f02015a;
    public static final int person_nickname_save_btn_state = 0x7f02015b;
    public static final int person_pass = 0x7f02015c;
    public static final int person_sex_layout_cancel_style = 0x7f02015d;
    public static final int person_sex_layout_female_style = 0x7f02015e;
    public static final int person_sex_layout_male_style = 0x7f02015f;
    public static final int person_top_oval = 0x7f020160;
    public static final int pic_delete = 0x7f020161;
    public static final int pin = 0x7f020162;
    public static final int pin_green = 0x7f020163;
    public static final int popup_bg = 0x7f020164;
    public static final int position_btn_state = 0x7f020165;
    public static final int position_normal_background = 0x7f020224;
    public static final int preference_first_item = 0x7f020166;
    public static final int preference_item = 0x7f020167;
    public static final int preference_last_item = 0x7f020168;
    public static final int preference_single_item = 0x7f020169;
    public static final int press_background = 0x7f020222;
    public static final int preview_arrowleft_icon = 0x7f02016a;
    public static final int preview_arrowright_icon = 0x7f02016b;
    public static final int progress_circular = 0x7f02016c;
    public static final int progress_loading2 = 0x7f02016d;
    public static final int promo_logo = 0x7f02016e;
    public static final int publish_add_image_normal = 0x7f02016f;
    public static final int publish_add_image_pressed = 0x7f020170;
    /**
     * The two button images (0x0237 and 0x0238) are in the high block, while the matching "state"
     * entry below is 0x0171.
     */
    public static final int push_commodity_choose_btn_no_pressed = 0x7f020237;
    public static final int push_commodity_choose_btn_pressed = 0x7f020238;
    public static final int push_commodity_choose_btn_state = 0x7f020171;
    public static final int qrcode_scan_line = 0x7f020172;
    public static final int query_icon_arrangement = 0x7f020173;
    public static final int query_icon_businessarea = 0x7f020174;
    public static final int query_icon_cate = 0x7f020175;
    public static final int query_icon_distance = 0x7f020176;
    public static final int query_icon_lift = 0x7f020177;
    public static final int query_icon_selected = 0x7f020178;
    public static final int query_icon_subway = 0x7f020179;
    public static final int query_image_state = 0x7f02017a;
    public static final int query_item_state = 0x7f02017b;
    public static final int query_normal_background = 0x7f020227;
    public static final int radio_mark = 0x7f02017c;
    public static final int radio_select = 0x7f02017d;
    public static final int radio_unmark = 0x7f02017e;
    public static final int rate_star_medium_half = 0x7f02017f;
    public static final int rate_star_medium_off = 0x7f020180;
    public static final int rate_star_medium_on = 0x7f020181;
    public static final int rating_empty1 = 0x7f020182;
    public static final int rating_fill1 = 0x7f020183;
    public static final int realtime_bg_bottom = 0x7f020184;
    public static final int refresh = 0x7f020185;
    public static final int refresh_button = 0x7f020186;
    public static final int refresh_icon = 0x7f020187;
    public static final int refresh_icon2 = 0x7f020188;
    public static final int refresh_push = 0x7f020189;
    public static final int register_btn_state = 0x7f02018a;
    public static final int right = 0x7f02018b;
    public static final int right2 = 0x7f02018c;
    public static final int right_close = 0x7f02018d;
    public static final int right_icon = 0x7f02018e;
    public static final int room_rating_bar = 0x7f02018f;
    public static final int rounded_button_order_detail_call_nopressed = 0x7f020190;
    public static final int rounded_button_order_detail_call_pressed = 0x7f020191;
    public static final int rounded_cancel_nopressed = 0x7f020192;
    public static final int rounded_cancel_pressed = 0x7f020193;
    public static final int rounded_cart_btn = 0x7f020194;
    public static final int rounded_cart_btnno = 0x7f020195;
    public static final int rounded_cate_icon_btn = 0x7f020196;
    public static final int rounded_comment_dialog = 0x7f020197;
    public static final int rounded_edittext = 0x7f020198;
    public static final int rounded_ensure_nopressed = 0x7f020199;
    public static final int rounded_ensure_pressed = 0x7f02019a;
    public static final int rounded_enter_main = 0x7f02019b;
    public static final int rounded_enter_main_no = 0x7f02019c;
    public static final int rounded_exit_activity = 0x7f02019d;
    public static final int rounded_exit_activity2 = 0x7f02019e;
    public static final int rounded_favorite_nopressed = 0x7f02019f;
    public static final int rounded_favorite_pressed = 0x7f0201a0;
    public static final int rounded_grid_item_press = 0x7f0201a1;
    public static final int rounded_grid_item_press_no = 0x7f0201a2;
    public static final int rounded_grid_item_user_press = 0x7f0201a3;
    public static final int rounded_grid_item_user_press_no = 0x7f0201a4;
    public static final int rounded_group_detail_lin_in = 0x7f0201a5;
    public static final int rounded_group_detail_lin_out = 0x7f0201a6;
    public static final int rounded_list_in = 0x7f0201a7;
    public static final int rounded_list_in_no = 0x7f0201a8;
    public static final int rounded_list_out = 0x7f0201a9;
    public static final int rounded_order_btn = 0x7f0201aa;
    public static final int rounded_order_btn_no = 0x7f0201ab;
    public static final int rounded_person_birth_backgroup = 0x7f0201ac;
    public static final int rounded_person_cancel_nopressed = 0x7f0201ad;
    public static final int rounded_person_cancel_pressed = 0x7f0201ae;
    public static final int rounded_person_female_nopressed = 0x7f0201af;
    public static final int rounded_person_female_pressed = 0x7f0201b0;
    public static final int rounded_person_login_nopressed = 0x7f0201b1;
    public static final int rounded_person_login_pressed = 0x7f0201b2;
    public static final int rounded_person_male_nopressed = 0x7f0201b3;
    public static final int rounded_person_male_pressed = 0x7f0201b4;
    public static final int rounded_position_nopressed = 0x7f0201b5;
    public static final int rounded_position_pressed = 0x7f0201b6;
    public static final int rounded_register_nopressed = 0x7f0201b7;
    public static final int rounded_register_pressed = 0x7f0201b8;
    public static final int rounded_registerselect_normal = 0x7f0201b9;
    public static final int rounded_registerselect_pressed = 0x7f0201ba;
    public static final int rounded_registerselect_select = 0x7f0201bb;
    public static final int rounded_search_address_edit = 0x7f0201bc;
    public static final int rounded_search_address_edit_out = 0x7f0201bd;
    public static final int rounded_search_edit = 0x7f0201be;
    public static final int rounded_send_nopressed = 0x7f0201bf;
    public static final int rounded_send_pressed = 0x7f0201c0;
    public static final int rounded_share_nopressed = 0x7f0201c1;
    public static final int rounded_share_pressed = 0x7f0201c2;
    public static final int rounded_shop_message_press = 0x7f0201c3;
    public static final int rounded_shop_message_press_no = 0x7f0201c4;
    public static final int rounded_table1_nopressed = 0x7f0201c5;
    public static final int rounded_table2_nopressed = 0x7f0201c6;
    public static final int rounded_table3_nopressed = 0x7f0201c7;
    public static final int rounded_table4_nopressed = 0x7f0201c8;
    public static final int rounded_table5_nopressed = 0x7f0201c9;
    public static final int rounded_table6_nopressed = 0x7f0201ca;
    public static final int rounded_table7_nopressed = 0x7f0201cb;
    public static final int rounded_table_pressed = 0x7f0201cc;
    public static final int scan_icon = 0x7f0201cd;
    public static final int scan_nor = 0x7f0201ce;
    public static final int scan_sel = 0x7f0201cf;
    public static final int search_bar_edit_normal = 0x7f0201d0;
    public static final int search_bar_edit_pressed = 0x7f0201d1;
    public static final int search_bar_edit_selector = 0x7f0201d2;
    public static final int search_bar_icon_normal = 0x7f0201d3;
    public static final int select_address_state = 0x7f0201d4;
    public static final int select_btn_state = 0x7f0201d5;
    public static final int send_btn_state = 0x7f0201d6;
    public static final int share_state = 0x7f0201d7;
    public static final int share_vp_back = 0x7f0201d8;
    public static final int shop_add_pic = 0x7f0201d9;
    public static final int shop_detail_back_state = 0x7f0201da;
    public static final int shop_detail_location = 0x7f0201db;
    public static final int shop_detail_phone = 0x7f0201dc;
    public static final int shop_detail_review = 0x7f0201dd;
    public static final int shop_grid_user_bg_normal = 0x7f0201de;
    public static final int shop_grid_user_bg_press = 0x7f0201df;
    public static final int shop_icon_gukedianping = 0x7f0201e0;
    public static final int shop_icon_vip = 0x7f0201e1;
    public static final int shop_icon_youhui = 0x7f0201e2;
    public static final int shop_icon_zixun = 0x7f0201e3;
    public static final int shop_message_state = 0x7f0201e4;
    public static final int shop_phone_deal_detail = 0x7f0201e5;
    public static final int shop_update_item_state = 0x7f0201e6;
    public static final int shop_update_press_background = 0x7f02022d;
    public static final int shopuser_qrcode500 = 0x7f0201e7;
    public static final int show_head_toast_bg = 0x7f0201e8;
    public static final int sidebar_background = 0x7f0201e9;
    public static final int simple_notification_icon = 0x7f0201ea;
    public static final int spinner_none = 0x7f0201eb;
    public static final int spinner_press = 0x7f0201ec;
    public static final int spinner_selector = 0x7f0201ed;
    public static final int ssdk_auth_title_back = 0x7f0201ee;
    public static final int ssdk_back_arr = 0x7f0201ef;
    public static final int ssdk_logo = 0x7f0201f0;
    public static final int ssdk_oks_ptr_ptr = 0x7f0201f1;
    public static final int ssdk_oks_shake_to_share_back = 0x7f0201f2;
    public static final int ssdk_oks_yaoyiyao = 0x7f0201f3;
    public static final int ssdk_title_div = 0x7f0201f4;
    public static final int star_bad = 0x7f0201f5;
    public static final int star_good = 0x7f0201f6;
    public static final int star_null = 0x7f0201f7;
    /**
     * These two numbered entries are consecutive (0x022e and 0x022f), but they are still outside
     * the sorted run. Use the fields themselves, not a base plus 1 or 2.
     */
    public static final int sub_area_item1 = 0x7f02022e;
    public static final int sub_area_item2 = 0x7f02022f;
    public static final int sub_base_item_state = 0x7f0201f8;
    public static final int sub_detail_item_state = 0x7f0201f9;
    public static final int switch_off = 0x7f0201fa;
    public static final int switch_on = 0x7f0201fb;
    public static final int tab_bar_bg = 0x7f0201fc;
    public static final int tab_bg = 0x7f0201fd;
    public static final int table10_state = 0x7f0201fe;
    public static final int table10_state_nopress = 0x7f0201ff;
    public static final int table10_state_press = 0x7f020200;
    public static final int table1_state = 0x7f020201;
    public static final int table2_state = 0x7f020202;
    public static final int table3_state = 0x7f020203;
    public static final int table4_state = 0x7f020204;
    public static final int table5_state = 0x7f020205;
    public static final int table6_state = 0x7f020206;
    public static final int table7_state = 0x7f020207;
    public static final int table8_state = 0x7f020208;
    public static final int table9_state = 0x7f020209;
    public static final int tipinfo = 0x7f02020a;
    public static final int title = 0x7f02020b;
    public static final int title_arrow_down_normal = 0x7f02020c;
    public static final int title_arrow_down_pressed = 0x7f02020d;
    public static final int title_back = 0x7f02020e;
    public static final int title_background = 0x7f02020f;
    public static final int title_bar = 0x7f020210;
    public static final int title_btn_back = 0x7f020211;
    public static final int title_shadow = 0x7f020212;
    public static final int top_bar = 0x7f020221;
    public static final int transfer_home_btn_no_pressed = 0x7f020213;
    public static final int transfer_home_btn_pressed = 0x7f020214;
    public static final int transfer_home_btn_state = 0x7f020215;
    /**
     * The first entry of the high block, 0x021d (541). It comes straight after the last sorted
     * entry, 0x021c.
     */
    public static final int transparent = 0x7f02021d;
    public static final int transparent_state = 0x7f020216;
    public static final int true_icon = 0x7f020217;
    public static final int user_admin_address = 0x7f020218;
    /**
     * Code refers to this drawable by exactly this spelling. Renaming the field without renaming
     * the resource, or the reverse, breaks every reference to R.drawable.user_defalut_icon.
     */
    public static final int user_defalut_icon = 0x7f020219;
    public static final int user_near_item_background = 0x7f020232;
    /**
     * The highest entry index in this class, 0x0239 (569). A new drawable gets a value the build
     * picks, and it can be above this or shift existing indices.
     */
    public static final int user_near_item_background_choose = 0x7f020239;
    public static final int user_near_list_divider = 0x7f020236;
    public static final int wallpaper_default = 0x7f02021a;
    public static final int white = 0x7f02021f;
    public static final int white_point = 0x7f02021b;
    /**
     * The last entry of the alphabetically numbered run, 0x021c (540). Nothing in this class
     * stores the number of drawables or a maximum index, so do not size arrays from these values.
     */
    public static final int xlistview_arrow = 0x7f02021c;
}
