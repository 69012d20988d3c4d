/*
 * Form for adding a commodity to a shop. The target shop id arrives as the "shop_id" extra, and
 * the picture comes back from another activity with request code 3 and a "photo_path" extra.
 * validateInput checks the captured strings and shop id. uploadCommodity sends them with the image
 * through the ImageUploader singleton and registers this activity as its callback. The callback
 * methods do not touch views; they only turn progress, state and error reports into messages 5, 4
 * and 2 for AddCommodityHandler.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.DownloadCallback;
import com.brabelix.shops.user.util.ImageUploader;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加商品
 *
 */
public class AddCommodityActivity extends Activity implements
		DownloadCallback {

	private static String insertUrl = "http://203.0.113.2/store/commodity/insert";

	// Controllers
	private Intent intent;
	private ImageView photoView;
	private ImageView addPhotoView;
	private Button submitButton;

	private ImageView previewImageView;

	EditText nameEdit;
	EditText introEdit;
	EditText priceEdit;
	EditText inventoryEdit;
	EditText photoPathEdit;
	ProgressBar progressBar;
	private Dialog loadingDialog;

	/**
	 * Built during field initialization, before onCreate, so it already exists when bindListeners
	 * attaches it to all three views.
	 */
	View.OnClickListener clickListener = new AddCommodityClickListener(this);

	String name = null;
	String introduce = null;
	String price = null;
	String inventory = null;
	String imagePath = null;

	/**
	 * -1 is the default when the extra is absent; validateInput rejects both -1 and -2.
	 */
	int shopId = -1;

	Handler uiHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_commodity_activity);
		intent = getIntent();
		shopId = intent.getIntExtra("shop_id", -1);
		findViews();
		bindListeners();
		// Created after the views and listeners; every upload callback posts through it.
		uiHandler = new AddCommodityHandler(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Only request code 3 with RESULT_OK is handled. The path is shown in the path field
			// and decoded for the preview, and decodeFile returns null if the file can't be
			// decoded.
			if (requestCode == 3) {
				imagePath = data.getStringExtra("photo_path"); // 保存的是所选图片的路径
				Log.i("uploadImage", "最终选择的图片=" + imagePath);
				photoPathEdit.setText(imagePath);
				Bitmap bm = BitmapFactory.decodeFile(imagePath); // 根据所选图片的路径得到bitmap（位图）
				previewImageView.setImageBitmap(bm); // 设置预览小图的图片
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void findViews() {
		// Despite the field name, this view is looked up by the back-button id and shares the one
		// click listener.
		photoView = (ImageView) findViewById(R.id.back_add_commodity_btn);
		nameEdit = (EditText) findViewById(R.id.add_commodity_name);
		introEdit = (EditText) findViewById(R.id.add_commodity_introduce);
		priceEdit = (EditText) findViewById(R.id.add_commodity_price);
		inventoryEdit = (EditText) findViewById(R.id.add_commodity_inventory);
		addPhotoView = (ImageView) findViewById(R.id.add_commodity_pic_btn);
		previewImageView = (ImageView) findViewById(R.id.add_commodity_pic_view);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		photoPathEdit = (EditText) findViewById(R.id.add_commodity_pic_path);
		submitButton = (Button) findViewById(R.id.add_commodity_sub);
	}

	private void bindListeners() {
		photoView.setOnClickListener(clickListener);
		addPhotoView.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	/**
	 * Shows the loading dialog and the progress bar, then hands the work to the uploader. In this
	 * class only onError dismisses the dialog; other outcomes reach uiHandler as messages.
	 */
	final void uploadCommodity() {
		loadingDialog = new LoadingDialog().createDialog(this, "");
		loadingDialog.show();
		progressBar.setVisibility(View.VISIBLE);// 显示进度条
		ImageUploader imageUploader = ImageUploader.getInstance();
		imageUploader.setCallback(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("device", "1");
		params.put("name", name);
		params.put("introduce", introduce);
		params.put("price", price);
		params.put("inventory", inventory);
		// The int shop id becomes its decimal string, for example 7 gives "7".
		params.put("shop_id", new StringBuilder(String.valueOf(shopId)).toString());
		// The picked file goes out under the part name "image" together with the text params.
		imageUploader.upload(imagePath, "image", insertUrl, params);
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, showing exactly one toast
	 * or alert. It returns true only when every check passes. Only the exact empty string counts
	 * as missing, and the callers' values are already trimmed.
	 */
	final boolean validateInput(String name, String introduce, String price,
			String inventory, String imagePath, int shopId) {
		boolean isValided = false;
		if ("".equals(name)) {
			Toast.makeText(this,  "商品名称不能为空！", Toast.LENGTH_SHORT).show();
		} else if ("".equals(introduce)) {
			Toast.makeText(
					this,
					"为了让顾客更了解您的商品，商品描述多少写一点吧！",
					Toast.LENGTH_SHORT).show();
		} else if ("".equals(price)) {
			Toast.makeText(this,  "商品价格不能为空！", Toast.LENGTH_SHORT).show();
		} else if ("".equals(inventory)) {
			Toast.makeText(this,
					"", Toast.LENGTH_SHORT)
					.show();
		} else if ("".equals(imagePath)) {
			showAlert("",
					"没有选择上传的图片，请先添加要上传的图片");
		} else if (shopId == -1) {
			showAlert("",
					"亲，还不知道该商品上传到哪个店铺，请先选择店铺");
		} else if (shopId == -2) {
			showAlert("", "亲，您还没有开店，请至少开一家店铺");
		} else {
			isValided = true;
		}
		return isValided;
	}


	/**
	 * Builds a cancelable alert whose positive button is handled by AddCommodityDialogListener.
	 */
	private void showAlert(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title)
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton(
						"",
						new AddCommodityDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onProgress(int percentage) {
		Message message = Message.obtain();
		message.what = 5;
		message.arg1 = percentage;
		uiHandler.sendMessage(message);
	}

	@Override
	public void onError(int error, String msg) {
		loadingDialog.dismiss();
		Message message = Message.obtain();
		message.what = 2;
		message.arg1 = error;
		message.obj = msg;
		uiHandler.sendMessage(message);
	}

	@Override
	public void onStateChanged(int state) {
		Message message = Message.obtain();
		message.what = 4;
		message.arg1 = state;
		uiHandler.sendMessage(message);
	}

}
