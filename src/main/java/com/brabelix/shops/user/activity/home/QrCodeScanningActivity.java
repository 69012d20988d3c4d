/*
 * Scans a QR code either from the live camera preview or from an image picked from the gallery.
 * Camera start depends on the preview surface: onResume starts the camera at once if the surface
 * exists, otherwise surfaceCreated does it, and onPause shuts down captureHandler. A picked image
 * is decoded on a background QrCodeDecodeTask thread while an uncancelable progress dialog shows.
 * handleDecode beeps, vibrates and hands a non-empty result to QrCodeResultActivity before
 * finishing.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.mining.app.zxing.view.ViewfinderView;
import com.brabelix.shops.user.R;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class QrCodeScanningActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener{
	private ViewfinderView viewfinderView;	
	/**
	 * Records whether the preview surface exists; it decides whether onResume starts the camera
	 * itself or waits for surfaceCreated.
	 */
	private boolean hasSurface;
	/**
	 * decodeFormats and characterSet are reset to null on every resume and passed as they are when
	 * captureHandler is built.
	 */
	private Vector decodeFormats;
	private String characterSet;
	private com.mining.app.zxing.b.g inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * False when the ringer is not in normal mode; it gates both creating the beep player and
	 * starting it.
	 */
	private boolean playBeep;
	private boolean vibrate;
	ProgressDialog progressDialog;
	String photoPath;
	Bitmap bitmap;
	/**
	 * A separate QrCodeScanHandler, distinct from captureHandler, which is what getHandler
	 * returns.
	 */
	Handler handler = new QrCodeScanHandler(this);

	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);

	public ViewfinderView getViewfinderView()
	{
		return viewfinderView;
	}

	/**
	 * Returns captureHandler rather than the handler field; it is null before the camera starts
	 * and after onPause.
	 */
	public Handler getHandler()
	{
		return captureHandler;
	}

	private com.mining.app.zxing.b.a_2 captureHandler;

	public void drawViewfinder()
	{
		viewfinderView.a();
	}

	/**
	 * Calls inactivityTimer.a, then beeps and vibrates before handing the decoded text and frame
	 * to startResultActivity.
	 */
	public void handleDecode(com.google.zxing.Result result, Bitmap barcode)
	{
		inactivityTimer.a();
		playBeepAndVibrate();
		String resultString = result.getText();
		
		startResultActivity(resultString,barcode);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.qr_codescan_activity);
		// Called once here with the application; onPause and initCamera later call c.a() on the
		// same class.
		com.mining.app.zxing.a.c.a(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		((ImageView) findViewById(R.id.back_scan_btn)).setOnClickListener(this);
		hasSurface = false;
		inactivityTimer = new com.mining.app.zxing.b.g(this);
		((TextView) findViewById(R.id.scan_image_btn)).setOnClickListener(this);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick for request 100, the chooser started from onClick, is handled; a
		// cancelled pick changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				ContentResolver resolver = getContentResolver();
				Uri mImageCaptureUri = data.getData();
				Cursor cursor = resolver.query(mImageCaptureUri, null, null, null,null);
				// photoPath is set only when the first row has a DATA column; otherwise it keeps
				// whatever value it had before, possibly null.
				if (cursor.moveToFirst()) { 
					int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (columnIndex >= 0) {
						photoPath = cursor.getString(columnIndex);
					}
				}
				cursor.close();
				// The dialog cannot be cancelled, so the user waits while the decode runs on its
				// own thread instead of the UI thread.
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("正在扫描...");
				progressDialog.setCancelable(false);
				progressDialog.show();
				new Thread(new QrCodeDecodeTask(this)).start();
				break;

			default:
				break;
			}
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceView_holder = surfaceView.getHolder();
		// If the surface survived the pause, the camera starts now; otherwise registering this
		// callback lets surfaceCreated start it.
		if (hasSurface)
		{
			initCamera(surfaceView_holder);
		}
		else
		{
			surfaceView_holder.addCallback(this);
			// The push-buffer type is needed for camera preview on older platform versions and is
			// ignored on newer ones.
			surfaceView_holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent or vibrate ringer modes turn off the beep for this session; vibration stays on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
		{
			playBeep = false;
		}

		initBeepSound();
		vibrate = true;
	}


	@Override
	protected void onPause()
	{
		super.onPause();
		// captureHandler.a is called and the field is cleared, so the next initCamera builds a new
		// handler.
		if (captureHandler != null)
		{
			captureHandler.a();
			captureHandler = null;
		}
		com.mining.app.zxing.a.c.a().b();
	}
	
	@Override
	protected void onDestroy()
	{
		inactivityTimer.b();
		// The beep player is released and cleared so its native resources are freed with the
		// activity.
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	
	
	void startResultActivity(String resultString,Bitmap barcode)
	{
		// Null or empty text shows a toast and keeps the scanner open; otherwise this activity
		// finishes right after starting the result screen.
		if (TextUtils.isEmpty(resultString)){
			Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
		}else{
			Intent resultIntent = new Intent();
			resultIntent.setClass(this, QrCodeResultActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("result", resultString);
			// The frame travels as a Parcelable extra, so its size adds to the intent payload.
			bundle.putParcelable("bitmap", barcode);
			resultIntent.putExtras(bundle);
			QrCodeScanningActivity.this.startActivity(resultIntent);
			QrCodeScanningActivity.this.finish();
		}
	}
	
	private void initBeepSound()
	{
		// The player is created only once per activity; a player left from an earlier resume is
		// reused.
		if (playBeep && mediaPlayer == null)
		{
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);
			
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try
			{
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// A volume of 0.1 on both channels keeps the beep quiet.
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			}
			catch (IOException e)
			{
				// On failure the player is dropped, so playBeepAndVibrate gives no sound but still
				// vibrates.
				mediaPlayer = null;
			}
		}
	}
	
	private void playBeepAndVibrate()
	{
		if (playBeep && mediaPlayer != null)
		{
			mediaPlayer.start();
		}
		if (vibrate)
		{
			Vibrator vibrator = (Vibrator) getSystemService(Activity.VIBRATOR_SERVICE);
			vibrator.vibrate(200);
		}
	}
	
	public com.google.zxing.Result decodeImage(String path)
	{
		// Returns null for a null or empty path, an unreadable image, or an image in which no QR
		// code decodes.
		if (TextUtils.isEmpty(path))
		{
			return null;
		}
		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码

		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, this pass fills only the size fields of options and returns
		// no pixels.
		options.inJustDecodeBounds = true; // 先获取原大小
		bitmap = BitmapFactory.decodeFile(path, options);

		options.inJustDecodeBounds = false; // 获取新的大小
		// Height divided by 200 and truncated, e.g. 1000 px gives 5 (the decoder may round this
		// down to 4); heights under 200 px give 0, which is raised to 1.
		int sampleSize = (int) (options.outHeight / (float) 200);

		if (sampleSize <= 0)
			sampleSize = 1;
		options.inSampleSize = sampleSize;
		bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null)
		{
			return null;
		}

		// The bitmap goes through com.mining.app.zxing.b.i and HybridBinarizer into a BinaryBitmap
		// that QRCodeReader reads with the UTF8 hint.
		com.mining.app.zxing.b.i source = new com.mining.app.zxing.b.i(bitmap);
		BinaryBitmap bitmap1 = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
		com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
		try
		{

			// Not-found, checksum and format failures are only printed and end in null; other
			// exceptions propagate to the caller.
			return reader.decode(bitmap1, hints);

		}
		catch (com.google.zxing.NotFoundException e)
		{

			e.printStackTrace();
		}
		catch (ChecksumException e)
		{

			e.printStackTrace();
		}
		catch (FormatException e)
		{
			e.printStackTrace();
		}
		return null;

	}
	private void initCamera(SurfaceHolder surfaceHolder)
	{
		try
		{
			// An IO or runtime failure returns silently and leaves captureHandler unset.
			com.mining.app.zxing.a.c.a().a(surfaceHolder);
		}
		catch (IOException ioe)
		{
			return;
		}
		catch (RuntimeException e)
		{
			return;
		}
		// The handler is built only once per camera start; onPause clears it so it is rebuilt next
		// time.
		if (captureHandler == null)
		{
			captureHandler = new com.mining.app.zxing.b.a_2(this, decodeFormats, characterSet);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.back_scan_btn:
			finish();
			break;
		case R.id.scan_image_btn:
			// Opens a chooser for any image type; the pick comes back to onActivityResult as
			// request 100.
			Intent innerintent = new Intent(Intent.ACTION_GET_CONTENT); 
			innerintent.setType("image/*");
			Intent certain = Intent.createChooser(innerintent,"选择二维码图片");
			startActivityForResult(certain, 100);
			
			break;
		default:
			break;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
			int height){

	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder){
		// The guard keeps repeated surfaceCreated calls from starting the camera twice for one
		// surface.
		if (!hasSurface){
			hasSurface = true;
			initCamera(surfaceHolder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder){
		// Clearing the flag makes the next onResume wait for surfaceCreated again.
		hasSurface = false;
	}
}
