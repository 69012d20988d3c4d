/*
 * Lets a signed-in user enter a new delivery address: on creation it reads the current user, may
 * pre-fill the detail field from the application's last location result, and fills three spinners
 * from the local tb_city table. loadProvinces, loadCities and loadDistricts each open their own
 * DbHelper and read rows into MyCity items. Each one preselects the row whose region_id matches a
 * default id field. validate checks the three required texts. Saving, cancelling and the
 * background add work go through the handler, listener and AddAddressTask objects, which each
 * receive this activity.
 */
package com.brabelix.shops.user.activity.address;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tencentmap.lbssdk.TencentMapLBSApiResult;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.CategoryListAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.MyCity;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.sqlite.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressAddActivity extends Activity {
	EditText nameEdit,phoneEdit,zipEdit,detailEdit;
	private Spinner provinceSpinner,citySpinner,districtSpinner;
	private TextView saveButton;
	Handler handler;
	private ImageView backButton;
	private MyApplication app;
	Dialog progressDialog;
	String receiveName=null;
	String mobile=null;
	String phone=null;
	
	/**
	 * Region ids preselected in the province, city and district spinners; a list with no matching
	 * row falls back to position 0.
	 */
	int defaultProvinceId = 144;
	int defaultCityId = 7;
	int defaultDistrictId = 1440201;
	String provinceName=null;
	String cityName=null;
	String countyName=null;
	String fullAddress=null;
	int provinceId, cityId, countyId;
	/**
	 * Stays -1, and password stays null, when the application has no current user.
	 */
	int userId=-1;
	String password=null;
	private boolean locateEnabled=false;//是否启用了定位
	
	//数据库操作变量
	private DbHelper dbHelper;
	private SQLiteDatabase database;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_add_activity);
		
		app =(MyApplication)this.getApplication();
		// Read once here; the location pre-fill below is skipped entirely when this is false.
		locateEnabled = app.isLocateEnabled();
		
		backButton = (ImageView)findViewById(R.id.back_address_add_btn);
		nameEdit = (EditText)findViewById(R.id.address_add_name);
		phoneEdit = (EditText)findViewById(R.id.address_add_mobile);
		zipEdit = (EditText)findViewById(R.id.address_add_phone);
		provinceSpinner = (Spinner)findViewById(R.id.address_add_spinner1);
		citySpinner = (Spinner)findViewById(R.id.address_add_spinner2);
		districtSpinner = (Spinner)findViewById(R.id.address_add_spinner3);
		detailEdit = (EditText)findViewById(R.id.address_add_detail_address);
		saveButton = (TextView)findViewById(R.id.address_add_save_btn);
		
		User user = app.getCurrentUser();
		if(user!=null){
			userId = user.getId();
			password = user.getPassword();
			// When getRegWay() returns 0, the user phone goes into the phone field; a null user phone
			// becomes the text "null" through string concatenation.
			if(user.getRegWay()==0){
				phoneEdit.setText(""+user.getUserPhone());
			}
		}
		
		String location = "";
		// The detail field is overwritten only when location is enabled. If no location result
		// exists it is set to an empty string. Otherwise the parts are joined by spaces and end
		// with a newline, and a null part appears as the text "null".
		if(locateEnabled)
		{
			StringBuilder sb = new StringBuilder(256);
			TencentMapLBSApiResult mapCell = app.getLocationResult();
			if(mapCell != null)
			{
				sb.append(mapCell.Province).append(" ")
				.append(mapCell.City).append(" ")
				.append(mapCell.District).append(" ")
				.append(mapCell.Town).append(" ")
				.append(mapCell.Village).append(" ")
				.append(mapCell.Street).append(" ")
				.append(mapCell.StreetNo).append("\n");
			}
			location = sb.toString();
			detailEdit.setText(location);
		}
		
		// Fills the province spinner synchronously on the main thread from the local database.
		loadProvinces();
		
		//保存按钮事件处理
		handler = new AddAddressHandler(this);
		saveButton.setOnClickListener(new AddAddressSubmitListener(this));
		backButton.setOnClickListener(new AddAddressCancelListener(this));
	}
	
	/**
	 * Reads every level-1 row of tb_city and preselects the one whose region_id equals
	 * defaultProvinceId. The loop stops on the last row, and the block after it reads that row, so
	 * each row is read once: with three rows the loop adds rows 1 and 2 and the trailing block
	 * adds row 3. With no rows, reading the invalid position throws, the empty catch swallows it,
	 * and the spinner gets an empty list with index 0.
	 */
	public void loadProvinces(){
		//新建数据库操作变量
	    dbHelper = new DbHelper(this);
	    dbHelper.openDatabase();
	    database = dbHelper.getDatabase();
		List cityList1 = new ArrayList();
		MyCity province = null;
		int index = 0;
		Cursor cursor = null;
		try{
			String sqlString = "select * from tb_city where level = 1";
			cursor = database.rawQuery(sqlString,null);
			cursor.moveToFirst();
			while(!cursor.isLast()){
				int regionId = cursor.getInt(cursor.getColumnIndex("region_id"));
				String regionName = cursor.getString(cursor.getColumnIndex("region_name"));
				province = new MyCity();
				province.setRegionId(regionId);
				province.setRegionName(regionName);
				cityList1.add(province);
				if(regionId == defaultProvinceId){
					index = cityList1.indexOf(province);
				}
				cursor.moveToNext();
			}
            int regionId = cursor.getInt(cursor.getColumnIndex("region_id"));
			String regionName = cursor.getString(cursor.getColumnIndex("region_name"));
			province = new MyCity();
			province.setRegionId(regionId);
			province.setRegionName(regionName);
			cityList1.add(province);
			if(regionId == defaultProvinceId){
				index = cityList1.indexOf(province);
			}
        }
        catch(Exception e){
        }
		// Cursor, helper and database are all closed before the adapter is built; each load call
		// opens its own and reassigns the dbHelper and database fields.
		if(cursor != null) cursor.close();
		dbHelper.closeDatabase();
		database.close();
		CategoryListAdapter sp0adapter = new CategoryListAdapter(this,cityList1);
		provinceSpinner.setAdapter(sp0adapter);
		provinceSpinner.setOnItemSelectedListener(new AddProvinceSelectedListener(this));
		// index is the position of the last row matching the default id, or 0 if none matched.
		provinceSpinner.setSelection(index);
	}
	
	/**
	 * Same cursor walk as loadProvinces, over rows whose parent_id equals the given id. The int is
	 * concatenated into a quoted literal, so 144 gives parent_id ='144'. The row matching
	 * defaultCityId is preselected.
	 */
	public void loadCities(int provinceId){
		//新建数据库操作变量
	    dbHelper = new DbHelper(this);
	    dbHelper.openDatabase();
	    database = dbHelper.getDatabase();
		List cityList = new ArrayList();
		MyCity city = null;
		int index = 0;
		Cursor cursor = null;
		try{
			String sqlString = "select * from tb_city where parent_id ='"+provinceId+"'";
			cursor = database.rawQuery(sqlString,null);
			cursor.moveToFirst();
			while(!cursor.isLast()){
				int regionId = cursor.getInt(cursor.getColumnIndex("region_id"));
				String regionName = cursor.getString(cursor.getColumnIndex("region_name"));
				city = new MyCity();
				city.setRegionId(regionId);
				city.setRegionName(regionName);
				cityList.add(city);
				if(regionId == defaultCityId){
					index = cityList.indexOf(city);
				}
				cursor.moveToNext();
			}
            int regionId = cursor.getInt(cursor.getColumnIndex("region_id"));
			String regionName = cursor.getString(cursor.getColumnIndex("region_name"));
			city = new MyCity();
			city.setRegionId(regionId);
			city.setRegionName(regionName);
			cityList.add(city);
			if(regionId == defaultCityId){
				index = cityList.indexOf(city);
			}
        }
        catch(Exception e){
        }
		if(cursor != null) cursor.close();
		dbHelper.closeDatabase();
		database.close();
		
		CategoryListAdapter spadapter = new CategoryListAdapter(this,cityList);
		citySpinner.setAdapter(spadapter);
		citySpinner.setOnItemSelectedListener(new AddCitySelectedListener(this));
		citySpinner.setSelection(index);
	}
	
	/**
	 * Fills the district spinner with the children of cityId and preselects the row matching
	 * defaultDistrictId, using the same last-row handling as the other loads.
	 */
	public void loadDistricts(int cityId){
		//新建数据库操作变量
	    dbHelper = new DbHelper(this);
	    dbHelper.openDatabase();
	    database = dbHelper.getDatabase();
		List districtList = new ArrayList();
		MyCity district = null;
		int index = 0;
		Cursor cursor = null;
		try{
			String sqlString = "select * from tb_city where parent_id ='"+cityId+"'";
			cursor = database.rawQuery(sqlString,null);
			cursor.moveToFirst();
			while(!cursor.isLast()){
				int regionId = cursor.getInt(cursor.getColumnIndex("region_id"));
				String regionName = cursor.getString(cursor.getColumnIndex("region_name"));
				district = new MyCity();
				district.setRegionId(regionId);
				district.setRegionName(regionName);
				districtList.add(district);
				if(regionId == defaultDistrictId){
					index = districtList.indexOf(district);
				}
				cursor.moveToNext();
			}
            int regionId = cursor.getInt(cursor.getColumnIndex("region_id"));
			String regionName = cursor.getString(cursor.getColumnIndex("region_name"));
			district = new MyCity();
			district.setRegionId(regionId);
			district.setRegionName(regionName);
			districtList.add(district);	
			if(regionId == defaultDistrictId){
				index = districtList.indexOf(district);
			}
        }
        catch(Exception e){
        }
		if(cursor != null) cursor.close();
		dbHelper.closeDatabase();
		database.close();
		
    	// districtList is never null here; an empty result sets defaultDistrictId to 0, so later
    	// district loads preselect only a region_id of 0.
    	if(districtList == null || districtList.size() == 0){
    		defaultDistrictId = 0;
    	}
    	
		CategoryListAdapter spadapter = new CategoryListAdapter(this,districtList);
		districtSpinner.setAdapter(spadapter);
		districtSpinner.setOnItemSelectedListener(new AddCountySelectedListener(this));
		districtSpinner.setSelection(index);
	}
	
	/**
	 * Checks name, phone and detail in that order. Only the first empty one gets a toast and
	 * focus, and the result is then false. A null argument is not equal to "" and so passes.
	 */
	final boolean validate(String nameValue,String phoneValue,String detailValue)
	{
		boolean valid = false;
		if("".equals(nameValue)){
			Toast.makeText(this, "收货人姓名不能为空！", Toast.LENGTH_SHORT).show();
			nameEdit.setFocusable(true);
			nameEdit.requestFocus();
		}else if("".equals(phoneValue)){
			Toast.makeText(this, "收货人电话不能为空！", Toast.LENGTH_SHORT).show();
			phoneEdit.setFocusable(true);
			phoneEdit.requestFocus();
		}else if("".equals(detailValue)){
			Toast.makeText(this, "收货详细地址不能为空！", Toast.LENGTH_SHORT).show();
			detailEdit.setFocusable(true);
			detailEdit.requestFocus();
		}else{
			valid = true;
		}
		return valid;
	}
	
	/**
	 * Built by a field initializer when the activity object is constructed, before onCreate runs,
	 * so it holds this activity before any view field is assigned.
	 */
	Runnable loadRunnable = new AddAddressTask(this);
}
