package com.brabelix.shops.user.util;

/**
 * 选择头像图片：与 SelectPicActivity 相同，返回 "photo_path"
 */
public class SelectPersonPicActivity extends SelectPicActivity {
}
