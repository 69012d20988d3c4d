/*
 * Applies background results to the cart screen on the handler's thread. Every message first
 * dismisses the loading dialog, so that dialog must exist before any task posts. Message 64
 * rebuilds the selection flags, switches between the empty and content layouts, and installs a
 * fresh adapter. Message 67 removes the selected items and 68 shows a failure toast. Message 69
 * writes the new quantity into the edited row and recomputes the selected total.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import com.brabelix.shops.user.adapter.CommodityAdapter;
import com.brabelix.shops.user.model.Commodity;

class CartHandler extends Handler{
	
	final CartActivity activity;
	
	CartHandler(CartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		//取消加载提示
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		//成功获取购物车信息
		case 64:{
			//初始化checkedStates
			activity.checkedStates = new boolean[activity.cartItems.size()];
			for (int i = 0; i < activity.cartItems.size(); i++) {
				activity.checkedStates[i] = false;
			}
			// A non-empty cart shows the list and edit button and hides the empty view; an empty
			// cart does the reverse.
			if(activity.cartItems.size()>0){
				//布局管理
				if(activity.contentLayout.getVisibility() == View.GONE){
					activity.contentLayout.setVisibility(View.VISIBLE);
					activity.editButton.setVisibility(View.VISIBLE);//编辑
				}
				
				if(activity.emptyLayout.getVisibility()==View.VISIBLE){
					activity.emptyLayout.setVisibility(View.GONE);
				}
			}else{
				//布局管理
				if(activity.emptyLayout.getVisibility()==View.GONE){
					activity.emptyLayout.setVisibility(View.VISIBLE);
				}
				if(activity.contentLayout.getVisibility() == View.VISIBLE){
					activity.editButton.setVisibility(View.GONE);//编辑
					activity.contentLayout.setVisibility(View.GONE);
				}
			}
			//让适配器生成指定的界面
			activity.adapter = new CommodityAdapter(activity,activity.cartItems,activity.selectAllBox,activity.totalPriceText);
			// A new adapter is built on each load, and the delete, quantity and refresh paths read
			// selection flags from whichever adapter is current.
			activity.cartListView.setAdapter(activity.adapter);
			break;
		}
		//成功完成删除操作
		case 67:{
			//删除选中的项目
			boolean[] isChecked = activity.adapter.getCheckedFlags();
			// i follows the original positions. For example, flags [true,false,true] over items A,
			// B, C remove A and C and leave B. The flag array keeps its old length.
			int i = 0;
			for (Iterator<Map<String,Object>> iterator = activity.cartItems.iterator();iterator.hasNext();) {
				iterator.next();
					
				if (isChecked[i]) {
					iterator.remove();
				}
					i++;
			}
			// Flags are cleared after removal because they were indexed by the old positions.
			Arrays.fill(isChecked, false);
			activity.adapter.notifyDataSetChanged();
			activity.selectAllBox.setChecked(false);		//全选框取消选中
			activity.totalPriceText.setText("总计：0.0元");
			break;
		}
		//删除操作失败
		case 68:{
			Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
			break;
		}
		//成功完成修改购物车商品数量
		case 69:{	
			//更新当前商品的数量num   
			//更新到集合,并更新界面
			Map<String, Object> itemMap = activity.cartItems.get(activity.position);
			// Removing and re-adding at the same index puts the same map back in place with its
			// num updated.
			activity.cartItems.remove(activity.position);
			itemMap.put("num", activity.commodityNum);
			activity.cartItems.add(activity.position, itemMap);
			
			activity.adapter.notifyDataSetChanged();
			//重新结算商品价格,并显示金额
			boolean[] isSeleted = activity.adapter.getCheckedFlags();
			double totalPrice = 0.0;
			for (int i = 0; i < activity.cartItems.size(); i++) {
				// Only rows whose flag is set count toward the displayed total.
				if (isSeleted[i]) {
					Map<String, Object> itemMap2 = activity.cartItems.get(i);
					totalPrice += (Integer)(itemMap2.get("num"))*((Commodity)itemMap2.get("commodity")).getDiscountPrice();
				}
			}
			activity.totalPriceText.setText("总计："+Math.round(totalPrice * 100) / 100.0+"元");
			break;
		}
		// Message 70, which CartUpdateNumTask sends on failure, ends up here, so the only visible
		// effect is the dismissed dialog.
		default:
			break;
		}
	}	
	
}
