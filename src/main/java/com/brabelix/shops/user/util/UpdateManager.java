/*
 * Checks the server version on a background thread and shows a prompt on the main thread when that
 * code is higher than the installed one. Accepting opens a progress dialog and downloads the
 * package to the cache as update.apk on another thread. Progress and the final install or failure
 * step are posted back through a main-looper Handler. The finished file reaches the installer
 * through UpdateFileProvider's URI with read permission granted.
 */
package com.brabelix.shops.user.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brabelix.shops.user.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 版本更新：检查服务器上的最新版本，有新版本时提示更新，下载安装包（显示进度）后打开安装
 */
public class UpdateManager {

	private static final String VERSION_URL = "http://203.0.113.10/shopapi/head/getNewVersion";

	private final Context context;
	/**
	 * A main-looper handler, so the dialogs and progress bar are touched only on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Dialog downloadDialog;
	private ProgressBar progressBar;
	/**
	 * Set by the dialog's cancel button on the UI thread and read by the download loop; reset for
	 * each new download.
	 */
	private boolean cancelled;

	public UpdateManager(Context context) {
		this.context = context;
	}

	/** 后台取服务器的版本号，比本地新时提示更新 */
	public void checkVersion() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("device", "1"));
				params.add(new BasicNameValuePair("shop_id", "0"));
				String result = HttpUtil.request(VERSION_URL, params);
				if (result == null) {
					return;
				}
				try {
					JSONObject json = new JSONObject(result);
					// The reply counts only when data is "success"; the code is then read from
					// version.version_code.
					if ("success".equals(json.optString("data"))) {
						// A missing field or a non-numeric code throws and is swallowed below, so
						// no prompt appears.
						int newest = Integer.parseInt(json.getJSONObject("version").getString("version_code"));
						if (newest > VersionInfo.getVersionCode(context)) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									showUpdatePrompt();
								}
							});
						}
					}
				} catch (Exception e) {
					// 版本信息不对时不提示
				}
			}
		}).start();
	}

	/** 提示有新版本 */
	public void showUpdatePrompt() {
		new AlertDialog.Builder(context).setTitle("软件版本更新").setMessage("发现新版本，是否立即更新？")
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showDownloadDialog();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	private void showDownloadDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.app_update_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
		// Reset so that an earlier cancel does not stop the new download at once.
		cancelled = false;
		downloadDialog = new AlertDialog.Builder(context).setTitle("正在下载").setView(view)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancelled = true;
					}
				}).show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				download();
			}
		}).start();
	}

	private void download() {
		final File apk = new File(context.getCacheDir(), "update.apk");
		boolean done = false;
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(DensityUtil.getUrl(0)).openConnection();
			conn.setConnectTimeout(10000);
			// getContentLength returns -1 when the length is unknown, which keeps the bar at 0.
			final int total = conn.getContentLength();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				in = conn.getInputStream();
				out = new FileOutputStream(apk);
				byte[] buf = new byte[8192];
				int n;
				int count = 0;
				// cancelled is checked before each read, so a cancel stops the loop before the
				// next chunk.
				while (!cancelled && (n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					count += n;
					// Long arithmetic avoids overflow: 3000000 of 6000000 bytes gives 50.
					final int progress = total > 0 ? (int) (count * 100L / total) : 0;
					handler.post(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(progress);
						}
					});
				}
				out.close();
				in.close();
				// A cancelled download is not installed, though its partial file stays in the
				// cache.
				done = !cancelled;
			}
			conn.disconnect();
		} catch (Exception e) {
			done = false;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		final boolean installable = done;
		handler.post(new Runnable() {
			@Override
			public void run() {
				downloadDialog.dismiss();
				if (installable) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(UpdateFileProvider.APK, "application/vnd.android.package-archive");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
					context.startActivity(intent);
				} else if (!cancelled) {
					Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
