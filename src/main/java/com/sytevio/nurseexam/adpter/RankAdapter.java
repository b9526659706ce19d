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

/**
 * Shows ranking rows with a number, a score and an image loaded from a URL.
 */
public class RankAdapter extends NyBaseAdapter<Rank> {

	public RankAdapter(Context context) {
		super(context);
	}
	
	
	 	
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		
		RankHolder holder = null;
		
		// New rows cache their three views in the tag, and recycled rows reuse them.
		if (arg1==null) {
			
			arg1=mInflater.inflate(R.layout.item_rank, null);
			holder=new RankHolder();
			holder.colorView=(ImageView) arg1.findViewById(R.id.color);
			holder.numView=(TextView) arg1.findViewById(R.id.num);
			holder.scoreView=(TextView) arg1.findViewById(R.id.score);
			arg1.setTag(holder);
		}else {
			holder=(RankHolder) arg1.getTag();
			
		}
		Rank data=new Rank();
		data=mList.get(arg0);
		holder.numView.setText(data.getNum());
		holder.scoreView.setText(data.getScore());
		// The view's tag is set to this row's URL before loading starts. Anything reading the tag
		// during the load then sees the current row.
		holder.colorView.setTag(data.getColorurl());
		ImageLoader.getInstance().displayImage(data.getColorurl(),
				holder.colorView, ImageTagListener.getInstance());
		
		
		return arg1;
	}

}
