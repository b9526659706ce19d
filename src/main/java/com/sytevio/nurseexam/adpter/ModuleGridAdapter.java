/*
 * Grid adapter for the home-page modules: each cell shows an IndexDb entry's name and an icon
 * decoded from a local file path. The position accessors let a caller read a module's tag, id,
 * para and name, and rows are recycled through a ModuleViewHolder kept in each view's tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;
import com.sytevio.nyclen.R;

public class ModuleGridAdapter extends NyBaseAdapter<IndexDb> {

    public ModuleGridAdapter(Context context) {
        super(context);
    }

    /**
     * 获取模块的TAG
     *
     * @param position 位置
     * @return 模块的TAG
     */
    public int getTagAt(int position) {
        // Like the other accessors, throws when position is outside mList.
        return mList.get(position).getD_tag();
    }

    public int getIdAt(int position) {
        return mList.get(position).getD_id();
    }

    public int getParaAt(int position) {
        return mList.get(position).getD_para();
    }

    public String getNameAt(int position) {
        return mList.get(position).getD_name();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the IndexDb entry; entry data is read through the
        // accessors above.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModuleViewHolder holder;
        // Views are inflated only when none is passed in for reuse; recycled cells reuse their
        // holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mainpager_grid, null);
            holder = new ModuleViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.module_im);
            holder.title = (TextView) convertView
                    .findViewById(R.id.module_mane);
            convertView.setTag(holder);
        } else {
            holder = (ModuleViewHolder) convertView.getTag();
        }

        IndexDb item = mList.get(position);

        holder.title.setText(item.getD_name());

        String loc_png = item.getLoc_png();

        // Decoded from disk on every getView, recycled cells included. If the file cannot be
        // decoded, decodeFile returns null and the icon is cleared instead of keeping a recycled
        // image.
        Bitmap bmp = BitmapFactory.decodeFile(loc_png, null);
        holder.icon.setImageBitmap(bmp);

        return convertView;
    }
}
