/*
 * Displays a scanned QR code's text and image, both taken from the launching intent, with a back
 * button wired to QrCodeResultCloseListener.
 */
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
		setContentView(R.layout.qr_coderesult_activity);

		resultText =(TextView)this.findViewById(R.id.qrcode_result);
		qrImage=(ImageView)this.findViewById(R.id.qrcode_bitmap);
		backButton = (ImageView)findViewById(R.id.back_scan_result_btn);

		Intent intent = getIntent();
		// getExtras returns null when the intent carries no extras, so the launcher must supply
		// extras or the next line throws.
		Bundle bundle = intent.getExtras();
		String result = bundle.getString("result");

		resultText.setText(result);

		// A missing "bitmap" extra gives null, which leaves the image view empty.
		Bitmap bitmap = intent.getParcelableExtra("bitmap");
		qrImage.setImageBitmap(bitmap);

		backButton.setOnClickListener(new QrCodeResultCloseListener(this));
	}
}
