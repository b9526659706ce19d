/*
 * Binds rank entries to rows showing a number, a score and an image loaded from the entry's color
 * URL through the shared image loader.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.Rank;
import com.sytevio.nyclen.R;

public class RankAdapter extends NyBaseAdapter<Rank> {

	public RankAdapter(Context context) {
		super(context);
	}
	
	
	 	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RankHolder holder = null;
		
		// A new row is inflated and its views cached in a RankHolder tag; a recycled row reuses
		// that holder.
		if (convertView==null) {
			
			convertView=mInflater.inflate(R.layout.item_rank, null);
			holder=new RankHolder();
			holder.colorView=(ImageView) convertView.findViewById(R.id.color);
			holder.numView=(TextView) convertView.findViewById(R.id.num);
			holder.scoreView=(TextView) convertView.findViewById(R.id.score);
			convertView.setTag(holder);
		}else {
			holder=(RankHolder) convertView.getTag();
			
		}
		Rank item=mList.get(position);
		holder.numView.setText(item.getNum());
		holder.scoreView.setText(item.getScore());
		// The URL is stored as the image view's tag before loading starts, and ImageTagListener
		// receives that same view.
		holder.colorView.setTag(item.getColorurl());
		ImageLoader.getInstance().displayImage(item.getColorurl(),
				holder.colorView, ImageTagListener.getInstance());
		
		
		return convertView;
	}

}
