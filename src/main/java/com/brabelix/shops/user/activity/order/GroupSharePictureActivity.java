/*
 * Shows a swipeable gallery of a post's pictures with a "current/total" counter. It takes the
 * picture list and start index from the intent, selects that index in the gallery, and shows the
 * position counting from 1. currentPosition and indexText are package-visible, and the selection
 * and click listeners are both given this activity.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ImageListAdapter;
import com.brabelix.shops.user.view.DetailGallery;

import java.util.ArrayList;

/**
 * 显示晒照片的图片
 */
public class GroupSharePictureActivity extends Activity {
	//图片滑动
	private DetailGallery gallery;
	//图片索引
	TextView indexText;
	//图片集适配器
	private ImageListAdapter pictureAdapter;
	//开始位置
	private int startIndex = 0;
	//当前位置
	int currentPosition = 1;
	//图片列表
	ArrayList imageList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_share_picture_activity);
		//获取传递过来的图片列表
        Intent intent = getIntent();
        imageList = (ArrayList) intent.getSerializableExtra("imageList");
        //传递过来的索引
        startIndex = intent.getIntExtra("index", 0);
        // The counter counts from 1 while gallery positions count from 0. Index 0 shows 1/N, and
        // index 2 of a 5-picture list shows 3/5.
        currentPosition = startIndex + 1;

		//滑动图库
		gallery = (DetailGallery)findViewById(R.id.group_share_picture_gallery);
		indexText = (TextView)findViewById(R.id.group_share_picture_position);
		//图片适配
		pictureAdapter = new ImageListAdapter(this, imageList);
		gallery.setAdapter(pictureAdapter);
		gallery.setSelection(startIndex);
		indexText.setText(currentPosition+"/"+imageList.size());

		//设置选择监听器
		gallery.setOnItemSelectedListener(new GroupSharePictureSelectedListener(this));
		//设置项点击监听器
		gallery.setOnItemClickListener(new GroupSharePictureClickListener(this));
	}
}
