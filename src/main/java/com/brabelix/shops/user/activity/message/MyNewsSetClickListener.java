/*
 * Handles the taps on the message settings screen: a master switch, seven category switches and a
 * back button. Each category is stored as "on" or "off" under its own key and shown by a switch_on
 * or switch_off image. Each is also tied to one message type tag, which goes in a list to c.a when
 * the category is turned on and to c.b when it is turned off. The master key news_switch follows
 * the categories: turning any category on forces it on, turning the last one off forces it off,
 * and tapping the master itself writes all eight keys at once.
 */
package com.brabelix.shops.user.activity.message;

import android.util.Log;
import android.view.View;

import com.brabelix.shops.user.R;

import java.util.ArrayList;
import java.util.List;

class MyNewsSetClickListener implements View.OnClickListener {
	
	/**
	 * Every read and write goes through this activity's store field and its switch image views,
	 * which this listener reaches directly.
	 */
	final MyNewsSetActivity activity;
	
	MyNewsSetClickListener(MyNewsSetActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only views whose ids appear in the switch do anything; a tap on any other view still rereads
	 * the eight states but changes nothing.
	 */
	@Override
	public void onClick(View v) {
		// States are reread from the store on every click, so decisions use the saved values
		// rather than what earlier clicks left in the fields.
		activity.newsState = activity.store.getSetting("news_switch");
	       activity.systemState = activity.store.getSetting("news_system_switch");
	       activity.eventState = activity.store.getSetting("news_event_switch");
	       activity.newState = activity.store.getSetting("news_new_switch");
	       activity.famousShopState = activity.store.getSetting("news_new_famous_shop");
	       activity.promoState = activity.store.getSetting("news_new_promo");
	       activity.shopEventState = activity.store.getSetting("news_new_shop_event");
	       activity.envelopeState = activity.store.getSetting("news_new_envelope_event");
		switch (v.getId()) {
		// Envelope category, tag "envelope". Its own state is read again just before deciding, and
		// unusedList is replaced by a new one-element list on each tap, so no tags from an earlier
		// tap are passed on.
		case R.id.my_news_new_envelope_event:
			 activity.envelopeState = activity.store.getSetting("news_new_envelope_event");
			  activity.unusedList = new ArrayList<String>();
			  activity.unusedList.add("envelope");
			  
			  // Any value other than "off", not only "on", takes the turn-off branch.
			  if(activity.envelopeState.equals("off"))
			  {
				  activity.envelopeSwitch.setImageResource(R.drawable.switch_on);
				  // Enabling a single category also enables the master image and key, since at
				  // least one category is now on.
				  activity.newsSwitch.setImageResource(R.drawable.switch_on);
				  activity.store.putSetting("news_switch", "on");
				  activity.store.putSetting("news_new_envelope_event", "on");
				  com.baidu.a.a.c.a(activity.getApplicationContext(), activity.unusedList);	  
			  }else{
				  // Turning a category off turns the master off, both its image and its stored
				  // "news_switch", once every category is off.
				  activity.envelopeSwitch.setImageResource(R.drawable.switch_off);
				  activity.store.putSetting("news_new_envelope_event", "off");
				  com.baidu.a.a.c.b(activity.getApplicationContext(), activity.unusedList);
				  // The six states tested are the ones read at the start of this tap; the envelope
				  // state is left out because it was just set off. Example: with all six "off",
				  // tapping envelope off also sets news_switch off, but if systemState is still
				  // "on" the master stays on.
				  if((activity.systemState.equals("off"))&&(activity.eventState.equals("off"))&&(activity.newState.equals("off"))&& activity.famousShopState.equals("off")&&activity.promoState.equals("off")&&activity.shopEventState.equals("off")){
					  activity.newsSwitch.setImageResource(R.drawable.switch_off);
					  activity.store.putSetting("news_switch", "off");
				  }
			  }
			break;
		// Master switch: the choice rests on news_switch alone, whatever the category keys hold.
		case R.id.my_news_switch:
			// A null newsState fails the first test and falls to the turn-off branch, as does any
			// value other than "off".
			if((activity.newsState!=null)&&(activity.newsState.equals("off"))){
            	activity.newsSwitch.setImageResource(R.drawable.switch_on);
            	activity.systemSwitch.setImageResource(R.drawable.switch_on);
            	activity.eventSwitch.setImageResource(R.drawable.switch_on);
            	activity.newSwitch.setImageResource(R.drawable.switch_on);
            	activity.famousShopSwitch.setImageResource(R.drawable.switch_on);
                activity.promoSwitch.setImageResource(R.drawable.switch_on);
                activity.shopEventSwitch.setImageResource(R.drawable.switch_on);
                activity.envelopeSwitch.setImageResource(R.drawable.switch_on);
                
            	// All eight keys get the same value, so the categories and the master agree after
            	// a master tap.
            	activity.store.putSetting("news_switch", "on");
            	activity.store.putSetting("news_system_switch", "on");
            	activity.store.putSetting("news_event_switch", "on");
            	activity.store.putSetting("news_new_switch", "on");
            	activity.store.putSetting("news_new_famous_shop", "on");
            	activity.store.putSetting("news_new_promo", "on");
            	activity.store.putSetting("news_new_shop_event", "on");
            	activity.store.putSetting("news_new_envelope_event", "on");
                // These are the same seven tags the category cases pass one at a time, handed over
                // together in a single c.a call.
                List<String> tmp1= new ArrayList<String>();
			 	tmp1.add("system");
			 	tmp1.add("activity");
			 	tmp1.add("news");
			 	tmp1.add("shops");
			 	tmp1.add("promo");
			 	tmp1.add("shop");
			 	tmp1.add("envelope");
			 	
			 	com.baidu.a.a.c.a(activity.getApplicationContext(), tmp1);
            }else{
            	// Mirror of the branch above: every image and key goes to off, and the same seven
            	// tags go to c.b.
            	activity.newsSwitch.setImageResource(R.drawable.switch_off);
            	activity.systemSwitch.setImageResource(R.drawable.switch_off);
            	activity.eventSwitch.setImageResource(R.drawable.switch_off);
            	activity.newSwitch.setImageResource(R.drawable.switch_off);
            	activity.famousShopSwitch.setImageResource(R.drawable.switch_off);
                activity.promoSwitch.setImageResource(R.drawable.switch_off);
                activity.shopEventSwitch.setImageResource(R.drawable.switch_off);
                activity.envelopeSwitch.setImageResource(R.drawable.switch_off);
            	activity.store.putSetting("news_switch", "off");
            	activity.store.putSetting("news_system_switch", "off");
            	activity.store.putSetting("news_event_switch", "off");
            	activity.store.putSetting("news_new_switch", "off");
            	activity.store.putSetting("news_new_famous_shop", "off");
            	activity.store.putSetting("news_new_promo", "off");
            	activity.store.putSetting("news_new_shop_event", "off");
            	activity.store.putSetting("news_new_envelope_event", "off");
					List<String> tmp = new ArrayList<String>();
			 	tmp.add("system");
			 	tmp.add("activity");
			 	tmp.add("news");
			 	tmp.add("shops");
			 	tmp.add("promo");
			 	tmp.add("shop");
			 	tmp.add("envelope");
			 	
            	com.baidu.a.a.c.b(activity.getApplicationContext(), tmp);
            }
			break;
		// System category, tag "system". It uses systemState as read at the top of onClick, with
		// no second read of its key.
		case R.id.my_news_system_switch:
			  activity.unusedList = new ArrayList<String>();
			  activity.unusedList.add("system");
			  
			  if(activity.systemState.equals("off"))
			  {
				  activity.systemSwitch.setImageResource(R.drawable.switch_on);
				  activity.newsSwitch.setImageResource(R.drawable.switch_on);
				  activity.store.putSetting("news_switch", "on");
				  activity.store.putSetting("news_system_switch", "on");
				  com.baidu.a.a.c.a(activity.getApplicationContext(), activity.unusedList);	  
			  }else{
				  activity.systemSwitch.setImageResource(R.drawable.switch_off);
				  activity.store.putSetting("news_system_switch", "off");
				  Log.i("+++++++", activity.envelopeState);
				  com.baidu.a.a.c.b(activity.getApplicationContext(), activity.unusedList);
				  // The master goes off only when the six other categories, as read at the start
				  // of this tap, are all "off".
				  if((activity.eventState.equals("off"))&&(activity.newState.equals("off"))&& activity.famousShopState.equals("off")&&activity.promoState.equals("off")&&activity.shopEventState.equals("off")&&activity.envelopeState.equals("off")){
					  activity.newsSwitch.setImageResource(R.drawable.switch_off);
					  activity.store.putSetting("news_switch", "off");
				  }
			  }
			break;
		// Event category, tied to the "activity" tag, which is also one of the types shown in the
		// news list.
		case R.id.my_news_event_switch:
			activity.eventState = activity.store.getSetting("news_event_switch");
			activity.unusedList = new ArrayList<String>();
			activity.unusedList.add("activity");
			
			if(activity.eventState.equals("off"))
			{
				activity.eventSwitch.setImageResource(R.drawable.switch_on);
				activity.newsSwitch.setImageResource(R.drawable.switch_on);
				activity.store.putSetting("news_switch", "on");
				activity.store.putSetting("news_event_switch", "on");
				com.baidu.a.a.c.a(activity.getApplicationContext(), activity.unusedList);	  
			}else{
				activity.eventSwitch.setImageResource(R.drawable.switch_off);
				activity.store.putSetting("news_event_switch", "off");
				com.baidu.a.a.c.b(activity.getApplicationContext(), activity.unusedList);
				// Same six-way test, leaving out eventState, which this branch has just turned
				// off.
				if((activity.systemState.equals("off"))&&(activity.newState.equals("off"))&&activity.famousShopState.equals("off")&&activity.promoState.equals("off")&&activity.shopEventState.equals("off")&&activity.envelopeState.equals("off")){
					activity.newsSwitch.setImageResource(R.drawable.switch_off);
					activity.store.putSetting("news_switch", "off");
				}
			}
			break;
		// New category, tied to the "news" tag; like "activity", "news" rows open in the web view
		// when tapped in the news list.
		case R.id.my_news_new_switch:
			activity.newState = activity.store.getSetting("news_new_switch");
			activity.unusedList = new ArrayList<String>();
			activity.unusedList.add("news");
			
			if(activity.newState.equals("off"))
			{
				activity.newSwitch.setImageResource(R.drawable.switch_on);
				activity.newsSwitch.setImageResource(R.drawable.switch_on);
				activity.store.putSetting("news_switch", "on");
				activity.store.putSetting("news_new_switch", "on");
				com.baidu.a.a.c.a(activity.getApplicationContext(), activity.unusedList);	  
			}else{
				activity.newSwitch.setImageResource(R.drawable.switch_off);
				activity.store.putSetting("news_new_switch", "off");
				com.baidu.a.a.c.b(activity.getApplicationContext(), activity.unusedList);
				// The master goes off only if every category other than this one was "off" at the
				// start of the tap.
				if((activity.systemState.equals("off"))&&(activity.eventState.equals("off"))&&activity.famousShopState.equals("off")&&activity.promoState.equals("off")&&activity.shopEventState.equals("off")&&activity.envelopeState.equals("off")){
					activity.newsSwitch.setImageResource(R.drawable.switch_off);
					activity.store.putSetting("news_switch", "off");
				}
			}
			break;
		// Promo category, tag "promo", the type whose list rows open a commodity detail screen.
		case R.id.my_news_new_promo:
		
			 activity.promoState = activity.store.getSetting("news_new_promo");
			  activity.unusedList = new ArrayList<String>();
			  activity.unusedList.add("promo");
			  
			  if(activity.promoState.equals("off"))
			  {
				  activity.promoSwitch.setImageResource(R.drawable.switch_on);
				  activity.newsSwitch.setImageResource(R.drawable.switch_on);
				  activity.store.putSetting("news_switch", "on");
				  activity.store.putSetting("news_new_promo", "on");
				  com.baidu.a.a.c.a(activity.getApplicationContext(), activity.unusedList);	  
			  }else{
				  activity.promoSwitch.setImageResource(R.drawable.switch_off);
				  activity.store.putSetting("news_new_promo", "off");
				  com.baidu.a.a.c.b(activity.getApplicationContext(), activity.unusedList);
				  // Six-way test without promoState; a single "on" among them keeps the master on.
				  if((activity.systemState.equals("off"))&&(activity.eventState.equals("off"))&&(activity.newState.equals("off"))&& activity.famousShopState.equals("off")&&activity.shopEventState.equals("off")&&activity.envelopeState.equals("off")){
					  activity.newsSwitch.setImageResource(R.drawable.switch_off);
					  activity.store.putSetting("news_switch", "off");
				  }
			  }
			break;
		// Famous shop category, tied to the "shops" tag rather than "shop", which belongs to the
		// shop event case below.
		case R.id.my_news_new_famous_shop:
			 activity.famousShopState = activity.store.getSetting("news_new_famous_shop");
			  activity.unusedList = new ArrayList<String>();
			  activity.unusedList.add("shops");
			  
			  if(activity.famousShopState.equals("off"))
			  {
				  activity.famousShopSwitch.setImageResource(R.drawable.switch_on);
				  activity.newsSwitch.setImageResource(R.drawable.switch_on);
				  activity.store.putSetting("news_switch", "on");
				  activity.store.putSetting("news_new_famous_shop", "on");
				  com.baidu.a.a.c.a(activity.getApplicationContext(), activity.unusedList);	  
			  }else{
				  activity.famousShopSwitch.setImageResource(R.drawable.switch_off);
				  activity.store.putSetting("news_new_famous_shop", "off");
				  com.baidu.a.a.c.b(activity.getApplicationContext(), activity.unusedList);
				  // Same master check, with famousShopState left out.
				  if((activity.systemState.equals("off"))&&(activity.eventState.equals("off"))&&(activity.newState.equals("off"))&& activity.promoState.equals("off")&&activity.shopEventState.equals("off")&&activity.envelopeState.equals("off")){
					  activity.newsSwitch.setImageResource(R.drawable.switch_off);
					  activity.store.putSetting("news_switch", "off");
				  }
			  }
			break;
		// Shop event category, tag "shop", whose list rows open a shop detail screen.
		case R.id.my_news_new_shop_event:
			 activity.shopEventState = activity.store.getSetting("news_new_shop_event");
			  activity.unusedList = new ArrayList<String>();
			  activity.unusedList.add("shop");
			  
			  if(activity.shopEventState.equals("off"))
			  {
				  activity.shopEventSwitch.setImageResource(R.drawable.switch_on);
				  activity.newsSwitch.setImageResource(R.drawable.switch_on);
				  activity.store.putSetting("news_switch", "on");
				  activity.store.putSetting("news_new_shop_event", "on");
				  com.baidu.a.a.c.a(activity.getApplicationContext(), activity.unusedList);	  
			  }else{
				  activity.shopEventSwitch.setImageResource(R.drawable.switch_off);
				  activity.store.putSetting("news_new_shop_event", "off");
				  com.baidu.a.a.c.b(activity.getApplicationContext(), activity.unusedList);
				  // Master check leaving out shopEventState, the state this branch has just turned
				  // off.
				  if((activity.systemState.equals("off"))&&(activity.eventState.equals("off"))&&(activity.newState.equals("off"))&& activity.famousShopState.equals("off")&&activity.promoState.equals("off")&&activity.envelopeState.equals("off")){
					  activity.newsSwitch.setImageResource(R.drawable.switch_off);
					  activity.store.putSetting("news_switch", "off");
				  }
			  }
			break;
		// Each tap above already wrote its change through store when it happened, so leaving the
		// screen needs no save step.
		case R.id.my_news_set_back_btn:
			activity.finish();
			break;
		}					
		
	}

}
