/*
 * Lists EvaluationCommo records as rating rows showing the rater's name, the time, the comment
 * text and five star images. Rows are inflated once, with their views cached in a RatingViewHolder
 * tag. getView rebinds the text from the evaluation at the position, then sets every star
 * background from the evaluation level through one switch. Each branch sets all five stars, so a
 * recycled row never keeps stars from an earlier rating.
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
import com.brabelix.shops.user.model.EvaluationCommo;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of ratings, each with user, time, comments and star level
 * 
 */
public class RatingListAdapter extends BaseAdapter {
	private List items = new ArrayList();
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Leaves inflater null, so getView works only after the two-argument constructor.
	 */
	public RatingListAdapter() {
	}

	public RatingListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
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
		RatingViewHolder holder;
		// Inflating layout for each item

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.comment_item, null);
			holder = new RatingViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.comment_user);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.comment_time);
			holder.star1 = (ImageView) convertView.findViewById(R.id.comment_rate1);
			holder.star2 = (ImageView) convertView.findViewById(R.id.comment_rate2);
			holder.star3 = (ImageView) convertView.findViewById(R.id.comment_rate3);
			holder.star4 = (ImageView) convertView.findViewById(R.id.comment_rate4);
			holder.star5 = (ImageView) convertView.findViewById(R.id.comment_rate5);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.comment_text);

			convertView.setTag(holder);
		} else {
			holder = (RatingViewHolder) convertView.getTag();
		}

		// Each item must be an EvaluationCommo with a non-null user, since the name is read
		// through getUser().
		EvaluationCommo evaluation = (EvaluationCommo) items.get(position);
		holder.nameView.setText(evaluation.getUser().getName());
		holder.dateView.setText(evaluation.getEvaluationTime());
		// priceView receives the comment text here.
		holder.priceView.setText((evaluation.getComments()));
		// Levels 0 to 10 map to stars in pairs. The first level / 2 stars (integer division) get
		// the off drawable, an odd level makes the next star half, and the rest stay on. Example:
		// level 5 gives 5 / 2 = 2 off stars (star1 and star2), star3 half, and star4 and star5 on.
		switch (evaluation.getEvaluationLevel()) {
		// Level 0: all five stars use the on drawable.
		case 0: {
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
			break;
		}
		// Level 1: star1 is half, the other four on.
		case 1: {
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_half);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
			break;
		}
		// Level 2: star1 off, the other four on.
		case 2: {
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
			break;
		}
		// Level 3: star1 off, star2 half, the last three on.
		case 3: {
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_half);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
			break;
		}
		// Level 4: star1 and star2 off, the last three on.
		case 4: {

			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
			break;
		}
		// Level 5: two off, star3 half, two on.
		case 5: {
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_half);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
			break;
		}
		// Level 6: three off, star4 and star5 on.
		case 6: {

			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
			break;
		}
		// Level 7: three off, star4 half, star5 on.
		case 7: {
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_half);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
			break;
		}

		// Level 8: four off, only star5 on.
		case 8: {
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
			break;
		}
		// Level 9: four off, star5 half.
		case 9: {
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_half);
			break;
		}
		// Level 10: all five stars use the off drawable.
		case 10: {
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_off);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_off);
			break;
		}
		// Any level outside 0 to 10, negative or larger, gets the same all-on stars as level 0.
		default:
			holder.star1.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star2.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star3.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star4.setBackgroundResource(R.drawable.rate_star_medium_on);
			holder.star5.setBackgroundResource(R.drawable.rate_star_medium_on);
		}
		return convertView;
	}

}
