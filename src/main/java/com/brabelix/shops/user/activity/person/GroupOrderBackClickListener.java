/*
 * Handles the back button on the group order screen. It sets the cancelled result code 0 with the
 * screen's own intent and finishes the activity, and clicks on any other view do nothing.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import com.brabelix.shops.user.R;

class GroupOrderBackClickListener
  implements View.OnClickListener
{
  final GroupOrderActivity activity;

  GroupOrderBackClickListener(GroupOrderActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.group_order_back_btn:
      this.activity.setResult(0, this.activity.getIntent());
      this.activity.finish();
      break;
    default:
      break;
    }
  }
}
