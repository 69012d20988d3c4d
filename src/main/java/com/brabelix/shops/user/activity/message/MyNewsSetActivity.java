/*
 * Shows the on or off state of eight message push switches, drawn as image views and read from a
 * NewsSettingsStore under fixed keys. onCreate must find all switch views before loadSwitchStates
 * runs, because that method sets their images. Taps on the back button and on every switch go to
 * one MyNewsSetClickListener, which can reach the package-visible views and state strings.
 */
package com.brabelix.shops.user.activity.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brabelix.shops.user.R;

import java.util.List;

/**
 * 我的消息 设置界面。默认为开启，即on。
 */
public class MyNewsSetActivity extends Activity {

	// UI
	private ImageView backButton;
	/**
	 * Package-visible switch views, each drawn with switch_on or switch_off.
	 */
	ImageView newsSwitch,systemSwitch;
	ImageView eventSwitch;
    ImageView newSwitch,famousShopSwitch,promoSwitch;
    ImageView shopEventSwitch,envelopeSwitch;
	
	// 状态
	NewsSettingsStore store;
	/**
	 * Raw values read from the store. Only the exact string "off" counts as off; null or any other
	 * value shows as on.
	 */
	String newsState,systemState,eventState;
    String newState,famousShopState,promoState,shopEventState,envelopeState;
	
	List unusedList;

	// 单击监听器
	View.OnClickListener clickListener = new MyNewsSetClickListener(this);

	/**
	 * 加载 标志位 数据。
	 */
    private void loadSwitchStates() {
		// A new store is created on each load, and each switch is read under its own key.
		store = new NewsSettingsStore(this);
		newsState = store.getSetting("news_switch");
		systemState = store.getSetting("news_system_switch");
		eventState = store.getSetting("news_event_switch");
        newState=store.getSetting("news_new_switch");
        famousShopState=store.getSetting("news_new_famous_shop");
        promoState=store.getSetting("news_new_promo");
        shopEventState=store.getSetting("news_new_shop_event");
        envelopeState=store.getSetting("news_new_envelope_event");
        // 如果消息推送总开关关闭，则所有选项都显示为关闭
		if (newsState != null && newsState.equals("off")) {
			// When the master switch is "off", every switch is drawn off whatever its own saved
			// value. The saved values are still read and kept in the fields.
			newsSwitch.setImageResource(R.drawable.switch_off);
            systemSwitch.setImageResource(R.drawable.switch_off);
			eventSwitch.setImageResource(R.drawable.switch_off);
            newSwitch.setImageResource(R.drawable.switch_off);
            famousShopSwitch.setImageResource(R.drawable.switch_off);
            promoSwitch.setImageResource(R.drawable.switch_off);
            shopEventSwitch.setImageResource(R.drawable.switch_off);
            envelopeSwitch.setImageResource(R.drawable.switch_off);
		} else {
			// With the master switch on or unset, each child switch follows its own saved value.
			// For example, a stored "off" under news_new_promo shows promoSwitch off while the
			// rest stay on.
			newsSwitch.setImageResource(R.drawable.switch_on);
			if(systemState != null && systemState.equals("off")){
				systemSwitch.setImageResource(R.drawable.switch_off);
			}else{
				systemSwitch.setImageResource(R.drawable.switch_on);
			}
			if(eventState != null && eventState.equals("off")){
				eventSwitch.setImageResource(R.drawable.switch_off);
			}else{
				eventSwitch.setImageResource(R.drawable.switch_on);
			}
            if(newState != null && newState.equals("off")){
                newSwitch.setImageResource(R.drawable.switch_off);
            }else{
                newSwitch.setImageResource(R.drawable.switch_on);
            }
            if(famousShopState != null && famousShopState.equals("off")){
                famousShopSwitch.setImageResource(R.drawable.switch_off);
            }else{
                famousShopSwitch.setImageResource(R.drawable.switch_on);
            }
            if(promoState != null && promoState.equals("off")){
                promoSwitch.setImageResource(R.drawable.switch_off);
            }else{
                promoSwitch.setImageResource(R.drawable.switch_on);
            }
            if(shopEventState != null && shopEventState.equals("off")){
                shopEventSwitch.setImageResource(R.drawable.switch_off);
            }else{
                shopEventSwitch.setImageResource(R.drawable.switch_on);
            }
            if(envelopeState != null && envelopeState.equals("off")){
                envelopeSwitch.setImageResource(R.drawable.switch_off);
            }else{
                envelopeSwitch.setImageResource(R.drawable.switch_on);
            }
		}
	}

	/**
	 * Views are looked up first so that loadSwitchStates can draw them; listeners are attached
	 * afterwards.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_news_set_activity);

		backButton = (ImageView) findViewById(R.id.my_news_set_back_btn);

		newsSwitch = (ImageView) findViewById(R.id.my_news_switch);
		systemSwitch = (ImageView) findViewById(R.id.my_news_system_switch);
		eventSwitch = (ImageView) findViewById(R.id.my_news_event_switch);
        newSwitch=(ImageView)findViewById(R.id.my_news_new_switch);
        famousShopSwitch=(ImageView)findViewById(R.id.my_news_new_famous_shop);
        promoSwitch=(ImageView)findViewById(R.id.my_news_new_promo);
        shopEventSwitch=(ImageView)findViewById(R.id.my_news_new_shop_event);
        // Each switch view maps to one settings key in loadSwitchStates. Adding a switch needs a
        // view lookup here, a key read and an image choice in both branches there, and a listener
        // registration below.
        envelopeSwitch=(ImageView)findViewById(R.id.my_news_new_envelope_event);

		// 从本地检索上一次我选择的状态
        loadSwitchStates();
        // 返回
		backButton.setOnClickListener(clickListener);
		// 消息推送总开关
		newsSwitch.setOnClickListener(clickListener);
        // 系统通知 推送
        systemSwitch.setOnClickListener(clickListener);
		// 活动通知 推送
        eventSwitch.setOnClickListener(clickListener);
        newSwitch.setOnClickListener(clickListener);
        famousShopSwitch.setOnClickListener(clickListener);
        promoSwitch.setOnClickListener(clickListener);
        shopEventSwitch.setOnClickListener(clickListener);
        envelopeSwitch.setOnClickListener(clickListener);
	}

}
