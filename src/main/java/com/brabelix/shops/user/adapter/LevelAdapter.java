/*
 * Renders shop evaluations as comment rows with the reviewer's nickname, the evaluation time, the
 * comment text and a five-star rating. getView inflates comment_item once per row view and caches
 * its eight child views in a LevelHolder tag. On every bind it sets the texts and all five star
 * backgrounds from the evaluation level. The level runs on a 0–10 scale in which each star covers
 * two points, so odd values end in a half star.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.EvaluationShop;

import java.util.ArrayList;
import java.util.List;

/**条目控制器
 *
 */
public class LevelAdapter extends BaseAdapter {

	/**
	 * Each element must be an EvaluationShop; getView casts without checking.
	 */
	private List items = new ArrayList();
	private LayoutInflater inflater;
	private Context context;

	public LevelAdapter() {

	}

	public LevelAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LevelHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.comment_item, null);
			holder = new LevelHolder();
			holder.name = (TextView) convertView.findViewById(R.id.comment_user);
			holder.subtitle = (TextView) convertView.findViewById(R.id.comment_time);
			holder.star1 = (ImageView) convertView.findViewById(R.id.comment_rate1);
			holder.star2 = (ImageView) convertView.findViewById(R.id.comment_rate2);
			holder.star3 = (ImageView) convertView.findViewById(R.id.comment_rate3);
			holder.star4 = (ImageView) convertView.findViewById(R.id.comment_rate4);
			holder.star5 = (ImageView) convertView.findViewById(R.id.comment_rate5); 
			holder.value = (TextView) convertView.findViewById(R.id.comment_text);
			convertView.setTag(holder);
		} else {
			holder = (LevelHolder) convertView.getTag();
		}

		// getUser() must not return null, because the nickname is read from it directly.
		EvaluationShop eva = (EvaluationShop)items.get(position);
		holder.name.setText(eva.getUser().getNickName());
		// The evaluation time is shown exactly as the string the model returns, with no
		// reformatting.
		holder.subtitle.setText(eva.getEvaluationTime());
		holder.value.setText(eva.getComments());
		
		// Each case sets all five stars, not just the lit ones. A recycled row still carries the
		// backgrounds of the evaluation it showed before, and any star left untouched would show
		// that stale state.
		switch (eva.getEvaluationLevel()) {
		// Level 0 lights nothing, the same result as the default branch.
		case 0:
			// setBackgroundResource is used, so the star drawables become each view's background
			// rather than its image content.
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off); 

			break;
		// Odd levels end in a half star: level 1 gives a half first star and four empty ones.
		case 1:
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_half);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off); 
			break;	
		// Level 2 is one full star. In general, level n gives n / 2 full stars from the left, plus
		// a half star when n is odd.
		case 2:
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off); 
			break;
		// Level 3: one full star, then a half second star.
		case 3:
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_half);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off); 
			break;
		// Level 4: two full stars.
		case 4:
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off); 
			break;
			// Level 5: two full stars and a half third star.
			case 5:
				holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star3.setBackgroundResource(R.drawable.rate_star_medium_half);
				holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off); 
				holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off);
				break;
			// Level 6: three full stars.
			case 6:
				holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off); 
				holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off); 
				break;
			// Level 7: 7 / 2 = 3 full stars, and because 7 is odd the fourth star is half.
			case 7:
				holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star4.setBackgroundResource(R.drawable.rate_star_medium_half);
				holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off); 
				break;
			// Level 8: four full stars with the fifth empty.
			case 8:
				holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off); 
				break;
			// Level 9: four full stars and a half fifth star.
			case 9:
				holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star5.setBackgroundResource(R.drawable.rate_star_medium_half); 
				break;
			// Level 10 is the top of the scale and lights every star.
			case 10:
				holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
				holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on); 
				break;
		// Any level outside 0 to 10, whether negative or above 10, shows five empty stars instead
		// of failing.
		default:
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off); 
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off);
			break;
		}


		// When recycling, the same view that was passed in is returned, now rebound to this
		// position.
		return convertView;
	}

}
