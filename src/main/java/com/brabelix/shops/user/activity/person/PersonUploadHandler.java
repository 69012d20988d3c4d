/*
 * Drives the avatar upload from the handler's thread. Message 1 calls uploadAvatar on the
 * activity. Message 2 carries the upload result, with arg1 as the response code and obj as the
 * response text. When arg1 is 1 and the text contains "success", the local image at imagePath is
 * shown and the returned path is saved into the app's current user.
 */
package com.brabelix.shops.user.activity.person;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.ImageUploader;

import org.json.JSONException;
import org.json.JSONObject;

class PersonUploadHandler extends Handler {
	final PersonActivity activity;

	PersonUploadHandler(PersonActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			this.activity.uploadAvatar();
			break;
		case 2:
			Log.i("upload_done", "响应码：" + message.arg1 + "\n响应信息："
					+ message.obj + "\n耗时：" + ImageUploader.getElapsedSeconds() + "秒");
			// Only the substring test gates this branch. The body must also parse as JSON with a
			// "path" key; otherwise the exception is printed and the user keeps the old path,
			// though the new image is already displayed.
			if ((message.arg1 == 1)
					&& (message.obj.toString().contains("success"))) {
				Bitmap bitmap = BitmapFactory
						.decodeFile(this.activity.imagePath);
				this.activity.avatarView.setImageBitmap(bitmap);
				try {
					JSONObject jsonObject = new JSONObject(message.obj
							.toString());
					User user = this.activity.app.getCurrentUser();
					user.setAvatarPath(jsonObject.getString("path"));
					// Stores the edited user back in the app.
					this.activity.app.setUser(user);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
}
