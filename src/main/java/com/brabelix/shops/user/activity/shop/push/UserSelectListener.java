/*
 * Toggles a tapped nearby user into or out of activity.selectedUsers, switches the row background
 * between the selected and unselected drawables, and shows the new count on the confirm button.
 */
package com.brabelix.shops.user.activity.shop.push;

import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.User;

class UserSelectListener implements AdapterView.OnItemClickListener{
	final PushNearUserListActivity activity;
	
	UserSelectListener(PushNearUserListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Positions are offset by one, so list position 1 maps to nearUsers index 0; this expects
		// exactly one row ahead of the data rows, such as a list header.
		User user = (User)activity.nearUsers.get(position-1);
		// contains and remove go by User equality, so whether two entries count as the same user
		// depends on how User defines equals.
		if(activity.selectedUsers.contains(user)){
			activity.selectedUsers.remove(user);
			view.setBackgroundResource(R.drawable.check_unselect);
			activity.confirmButton.setText("确定("+activity.selectedUsers.size()+")");
		}else{
			activity.selectedUsers.add(user);
			view.setBackgroundResource(R.drawable.check_selected);
			activity.confirmButton.setText("确定("+activity.selectedUsers.size()+")");
		}
	}
}
