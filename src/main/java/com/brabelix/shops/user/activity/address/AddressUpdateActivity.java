/*
 * Edits an existing delivery address passed in the launching intent as the serializable extra
 * "receiveAddress". Its texts and default flag fill the form, and its province, city and county
 * region ids preselect three spinners filled from the local tb_city table. The three load methods
 * share one cursor walk and match against the provinceId, cityId and districtId fields rather than
 * fixed defaults. validate checks the required texts and showDeleteDialog asks for confirmation.
 * Saving and deleting run through UpdateAddressTask and DeleteAddressTask, with
 * AddressUpdateHandler as the handler.
 */
package com.brabelix.shops.user.activity.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.CategoryListAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.MyCity;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.sqlite.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressUpdateActivity extends Activity {
	private MyApplication app;
	private ReceiveAddress receiveAddress;
	EditText nameEdit,phoneEdit,zipEdit,detailEdit;
	private Spinner provinceSpinner,citySpinner,districtSpinner;
	private CheckBox defaultCheck;
	private ImageView backButton;
	private TextView saveButton,deleteButton;
	Handler handler;
	String provinceName=null;
	String cityName=null;
	String districtName=null;
	/**
	 * Region ids of the address being edited, used to preselect spinner rows; they stay 0 if the
	 * intent carried no address.
	 */
	int provinceId=0;
	int cityId=0;
	int districtId=0;
	String nameValue=null;
	String phoneValue=null;
	String zipValue=null;
	String detailValue=null;
	private Dialog deleteDialog;
	Dialog progressDialog;
	/**
	 * Set from the current user's id and password; -1 and null when no one is signed in.
	 */
	int selectedId=-1;
	String selectedName;
	/**
	 * Id of the edited address, or -1 when the intent carried none.
	 */
	int addressId=-1;
	/**
	 * 1 marks the default address; any other value leaves the check box cleared.
	 */
	int isDefault=0;
	
	//数据库操作变量
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_update_activity);
		
		app =(MyApplication)this.getApplication();
		// A missing extra gives null, and the ids then keep their initial values.
		receiveAddress = (ReceiveAddress)getIntent().getSerializableExtra("receiveAddress");
		if(receiveAddress!=null){
			addressId = receiveAddress.getId();
			provinceId = receiveAddress.getProvince().getRegionId();
			cityId = receiveAddress.getCity().getRegionId();
			districtId = receiveAddress.getCounty().getRegionId();
		}
		
		User user = app.getCurrentUser();
		if(user!=null){
			selectedId=user.getId();
			selectedName=user.getPassword();
		}
		
		backButton = (ImageView)findViewById(R.id.back_address_update_btn);
		nameEdit = (EditText)findViewById(R.id.address_update_name);
		phoneEdit = (EditText)findViewById(R.id.address_update_mobile);
		zipEdit = (EditText)findViewById(R.id.address_update_phone);
		provinceSpinner = (Spinner)findViewById(R.id.address_update_spinner1);
		citySpinner = (Spinner)findViewById(R.id.address_update_spinner2);
		districtSpinner = (Spinner)findViewById(R.id.address_update_spinner3);
		detailEdit = (EditText)findViewById(R.id.address_update_detail_address);
		defaultCheck = (CheckBox)findViewById(R.id.address_update_is_default_check);
		deleteButton = (TextView)findViewById(R.id.address_update_delete_btn);
		saveButton = (TextView)findViewById(R.id.address_update_save_btn);
		
		nameEdit.setText(receiveAddress.getReceiveName());
		phoneEdit.setText(receiveAddress.getMobile());
		zipEdit.setText(receiveAddress.getPhone());
		detailEdit.setText(receiveAddress.getFullAddress());
		// The check state is set before the change listener is attached below, so this initial
		// setChecked does not reach AddressDefaultCheckListener.
		isDefault=receiveAddress.getIsDefault();
		if(isDefault==1){
			defaultCheck.setChecked(true);
		}
		else{
			defaultCheck.setChecked(false);
		}
		
		loadProvinces();
		
		//保存按钮事件处理
		handler = new AddressUpdateHandler(this);
		deleteButton.setOnClickListener(new AddressUpdateDeleteClickListener(this));
		saveButton.setOnClickListener(new AddressUpdateSubmitListener(this));
		defaultCheck.setOnCheckedChangeListener(new AddressDefaultCheckListener(this));
		backButton.setOnClickListener(new AddressUpdateCancelListener(this));
	}
	
	/**
	 * Same walk over level-1 rows as the add screen, but the preselected row is the one matching
	 * provinceId. Rows up to the second-to-last are read in the loop and the last one after it. An
	 * empty result throws on the read, the exception is swallowed, and the spinner gets an empty
	 * list with index 0.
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
				if(regionId == provinceId){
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
			if(regionId == provinceId){
				index = cityList1.indexOf(province);
			}
        }
        catch(Exception e){
        }
        finally{
        	// Closed in finally, so the cursor is released whether or not the read threw.
        	if(cursor!=null){
        		cursor.close();
        	}
        }
		// Helper and database are closed after every load; each call opens a new DbHelper and
		// replaces both fields.
		dbHelper.closeDatabase();
		database.close();
		CategoryListAdapter sp0adapter = new CategoryListAdapter(this,cityList1);
		provinceSpinner.setAdapter(sp0adapter);
		provinceSpinner.setOnItemSelectedListener(new UpdateProvinceSpinnerListener(this));
		provinceSpinner.setSelection(index);
	}
	
	/**
	 * Lists the children of pId, but the preselected row matches the cityId field, not pId. If the
	 * province changes to one whose cities do not include cityId, the selection falls back to
	 * position 0.
	 */
	public void loadCities(int pId){
		//新建数据库操作变量
	    dbHelper = new DbHelper(this);
	    dbHelper.openDatabase();
	    database = dbHelper.getDatabase();
		List cityList = new ArrayList();
		MyCity city = null;
		int index = 0;
		Cursor cursor = null;
		try{
			String sqlString = "select * from tb_city where parent_id ='"+pId+"'";
			cursor = database.rawQuery(sqlString,null);
			cursor.moveToFirst();
			while(!cursor.isLast()){
				int regionId = cursor.getInt(cursor.getColumnIndex("region_id"));
				String regionName = cursor.getString(cursor.getColumnIndex("region_name"));
				city = new MyCity();
				city.setRegionId(regionId);
				city.setRegionName(regionName);
				cityList.add(city);
				if(regionId == cityId){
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
			if(regionId == cityId){
				index = cityList.indexOf(city);
			}
        }
        catch(Exception e){
        }
        finally{
        	if(cursor!=null){
        		cursor.close();
        	}
        }
		dbHelper.closeDatabase();
		database.close();
		
		CategoryListAdapter spadapter = new CategoryListAdapter(this,cityList);
		citySpinner.setAdapter(spadapter);
		// The city spinner gets UpdateCountySpinnerListener, and the district spinner below gets
		// UpdateCitySpinnerListener.
		citySpinner.setOnItemSelectedListener(new UpdateCountySpinnerListener(this));
		citySpinner.setSelection(index);
	}
	
	/**
	 * Lists the children of cId and preselects the row matching the districtId field, using the
	 * same last-row handling as the other loads.
	 */
	public void loadDistricts(int cId){
		//新建数据库操作变量
	    dbHelper = new DbHelper(this);
	    dbHelper.openDatabase();
	    database = dbHelper.getDatabase();
		List districtList = new ArrayList();
		MyCity district = null;
		int index = 0;
		Cursor cursor = null;
		try{
			String sqlString = "select * from tb_city where parent_id ='"+cId+"'";
			cursor = database.rawQuery(sqlString,null);
			cursor.moveToFirst();
			while(!cursor.isLast()){
				int regionId = cursor.getInt(cursor.getColumnIndex("region_id"));
				String regionName = cursor.getString(cursor.getColumnIndex("region_name"));
				district = new MyCity();
				district.setRegionId(regionId);
				district.setRegionName(regionName);
				districtList.add(district);
				if(regionId == districtId){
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
			if(regionId == districtId){
				index = districtList.indexOf(district);
			}
        }
        catch(Exception e){
        }
        finally{
        	if(cursor!=null){
        		cursor.close();
        	}
        }
		dbHelper.closeDatabase();
		database.close();
		
    	// districtList is never null here; an empty result resets districtId to 0, so a later load
    	// finds no match and uses index 0.
    	if(districtList == null || districtList.size() == 0){
    		districtId = 0;
    	}
    	
		CategoryListAdapter spadapter = new CategoryListAdapter(this,districtList);
		districtSpinner.setAdapter(spadapter);
		districtSpinner.setOnItemSelectedListener(new UpdateCitySpinnerListener(this));
		districtSpinner.setSelection(index);
	}
	
	/**
	 * Builds and shows a new two-button confirmation dialog on each call; deleteDialog keeps only
	 * the latest instance.
	 */
	public void showDeleteDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle("删除地址");
		builder.setMessage("您确定要删除吗？");
		builder.setPositiveButton("删除", new DeleteConfirmListener(this));
		builder.setNegativeButton("取消", new DeleteCancelListener(this));
		deleteDialog=builder.create();
		deleteDialog.show();
	}
	
	/**
	 * Same rules as the add screen: the first empty field gets the toast and focus, and a null
	 * value passes.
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
	 * saveRunnable holds an UpdateAddressTask and loadRunnable a DeleteAddressTask; both are
	 * created with the activity object before onCreate runs.
	 */
	Runnable saveRunnable = new UpdateAddressTask(this);
	Runnable loadRunnable = new DeleteAddressTask(this);
}
