package com.brabelix.shops.user.activity.person;

import android.view.View;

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
    case 2131362102:
      this.activity.setResult(0, this.activity.getIntent());
      this.activity.finish();
      break;
    default:
      break;
    }
  }
}
