package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

/**
 * 二维码扫描结果页面
 */
public class QrCodeResultActivity extends Activity {

	private TextView resultText;

	private ImageView qrImage;

	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qr_code_result);

		resultText =(TextView)this.findViewById(R.id.qr_code_result);
		qrImage=(ImageView)this.findViewById(R.id.back_two_main_image);
		backButton = (ImageView)findViewById(R.id.scan_result_back);

		Intent intent = getIntent();
		// getExtras() returns null when the intent has no extras. The "result" string is required.
		Bundle bundle = intent.getExtras();
		String result = bundle.getString("result");

		resultText.setText(result);

		// If no "bitmap" extra is present this is null, and setImageBitmap(null) leaves the view
		// empty.
		Bitmap bitmap = intent.getParcelableExtra("bitmap");
		qrImage.setImageBitmap(bitmap);

		backButton.setOnClickListener(new QrCodeResultCloseListener(this));
	}
}
