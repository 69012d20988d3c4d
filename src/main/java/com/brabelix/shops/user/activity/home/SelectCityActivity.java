/*
 * City picker screen. It shows the located city, then loads the city list on a background
 * CityListFetchTask thread while a loading dialog is up. toSortModels turns CityModel rows into
 * CityItem entries tagged with the first pinyin letter. filterCities narrows those entries by
 * keyword, sorts them with pinyinComparator and hands them to the adapter. Clicks and edits on the
 * side bar, current-city text, list, search box and back button go to separate listener classes
 * that are each given this activity.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.CityModel;
import com.brabelix.shops.user.util.sort.CharacterParser;
import com.brabelix.shops.user.util.sort.CityAdapter;
import com.brabelix.shops.user.util.sort.CityItem;
import com.brabelix.shops.user.util.sort.ClearEditText;
import com.brabelix.shops.user.util.sort.PinyinComparator;
import com.brabelix.shops.user.util.sort.SideBar;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 选择城市Activity
 */
public class SelectCityActivity extends Activity{
	private ImageView backButton;
	ListView cityListView;
	private TextView currentCityText;
	private TextView letterOverlay;
	private ClearEditText searchEditText;

	CityAdapter adapter;
	private SideBar sideBar;
	private MyApplication myApplication;
	private CharacterParser characterParser;
	List sourceList;
	PinyinComparator pinyinComparator;
	List searchResults = new ArrayList();

	private boolean locationAvailable = false;
	private boolean cityLoaded = false;
	private String lastKeyword = null;

	Dialog loadingDialog;

	Handler handler;

	String currentCity;

	Runnable cityLoader = new CityListFetchTask(this);
	
	/**
	 * A city matches when its name contains the keyword or its pinyin starts with it; the keyword
	 * is compared exactly as typed, so the match is case-sensitive.
	 */
	void filterCities(String keyword){
		List list = new ArrayList();
		if (!TextUtils.isEmpty(keyword)){
			list.clear();
			Iterator iterator = sourceList.iterator();
			do{
				if (!iterator.hasNext())
					break;
				CityItem cityItem = (CityItem) iterator.next();
				String name = cityItem.getName();
				if (name.indexOf(keyword.toString()) != -1 || characterParser.getSelling(name).startsWith(keyword.toString()))
					list.add(cityItem);
			} while (true);
		} else{
			// A null or empty keyword uses sourceList itself, so the sort below reorders
			// sourceList in place.
			list = sourceList;
		}
		// Sorting runs on every call, whether or not a keyword filtered the list.
		Collections.sort(list, pinyinComparator);
		adapter.updateList(list);
	}

	private void initViews(){
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		myApplication = (MyApplication) getApplication();
		backButton = (ImageView) findViewById(R.id.select_city_back_btn);
		sideBar = (SideBar) findViewById(R.id.select_city_sidrbar);
		letterOverlay = (TextView) findViewById(R.id.select_city_dialog);
		sideBar.setTextView(letterOverlay);
		searchEditText = (ClearEditText) findViewById(R.id.select_city_filter_edit);
		cityListView = (ListView) findViewById(R.id.select_city_country_listview);
		// 显示定位所在城市，去掉末尾的"市"
		currentCityText = (TextView) findViewById(R.id.location_address);
		// The current city is shown only when the application reports a location and also holds a
		// location result.
		locationAvailable = myApplication.isLocated();
		if(locationAvailable){									
			com.tencent.tencentmap.lbssdk.d locRes = myApplication.getLocationResult();								
	          if(locRes !=  null){										
	        	  // A null l becomes an empty string, so the checks below never see null.
	        	  currentCity=locRes.l == null ? "" : locRes.l;									
					int cityIndex= currentCity.indexOf("市");
					Log.i("location city index",cityIndex+"");
					// The 市 is removed only when its first occurrence is the last character, e.g.
					// a four-character name ending in 市 keeps its first three characters.
					if(cityIndex>=0 && currentCity.length()-1==cityIndex)
					{currentCity = currentCity.substring(0,currentCity.length()-1);}
					currentCityText.setText(currentCity);						
	          }															
		}
		
		handler = new CityListHandler(this);
		loadingDialog = new LoadingDialog().createLoadingDialog(SelectCityActivity.this, "");
		loadingDialog.show();
		new Thread(cityLoader).start();
		sideBar.setOnTouchingLetterChangedListener(new CityIndexSelectionListener(this));		
		currentCityText.setOnClickListener(new GpsCityConfirmListener(this));
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		backButton.setOnClickListener(new CityCancelClickListener(this));
	}
	
	/**
	 * Builds one CityItem per CityModel with the same id and name.
	 */
	List toSortModels(List list){
		List models = new ArrayList();
		for (int i = 0; i < list.size(); i++){
		CityItem cityItem = new CityItem();
			int areaId = ((CityModel) list.get(i)).getAreaId();
			String cityName = ((CityModel) list.get(i)).getAreaName();
			cityItem.setAreaId(areaId);
			cityItem.setName(cityName);
			// The letter is the first pinyin character upper-cased, or # when that is not A to Z,
			// e.g. pinyin shanghai gives S.
			String py = characterParser.getSelling(cityName).substring(0, 1).toUpperCase();
			if (py.matches("[A-Z]"))
				cityItem.setLetter(py.toUpperCase());
			else
				cityItem.setLetter("#");
			models.add(cityItem);
		}

		return models;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_city_activity);
		// All setup, including starting the city load, happens in initViews, which must run after
		// the layout is set because it looks up views in it.
		initViews();
	}
}
