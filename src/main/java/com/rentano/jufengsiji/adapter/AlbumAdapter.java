/*
 * Feeds a grid with one cell per picked LocalMedia image, followed by an add tile while fewer than
 * six images are held. bindList replaces the whole list and refreshes the grid. getCount, getItem
 * and isShowAddItem agree that the add tile sits at the position equal to the list size, and
 * getItem returns null there. A tap on a cell's delete button passes that cell's position to the
 * registered OnItemClickListener. If no listener is set, the tap does nothing.
 */
package com.rentano.jufengsiji.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rentano.jufengsiji.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AlbumAdapter  extends BaseAdapter {
    private Activity mContext;
    List<LocalMedia> images;
    /**
     * Mode flag read by getView: 1 hides every delete button, and any other value shows them on
     * image cells.
     */
    private int type = 0;

    public AlbumAdapter(Activity context, List<LocalMedia> l) {
        mContext = context;
        images = l;
    }

    public void setType(int type){
        this.type = type;
    }

    public void bindList(List<LocalMedia> l) {
        images =l;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No list means only the add tile; exactly six images fill the grid with no add tile;
        // otherwise there is one extra cell, e.g. 3 images give 4 cells.
        if (images == null) {
            return 1;
        } else if (images.size() == 6) {
            return 6;
        } else {
            return (images.size() + 1);
        }
    }

    @Override
    public Object getItem(int position) {

        if (images != null && images.size() == 6) {
           return images.get(position);
        }
        if (images != null && position >= 0 && position < images.size()) {
            return images.get(position);
        }
        return null;
    }

    @Override

    public long getItemId(int position) {

        return position;
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, and a fresh item_album view is inflated on every call.
        convertView = View.inflate(mContext, R.layout.item_album, null);

        ImageView image = convertView.findViewById(R.id.item_grid_image);
        ImageView btnDelete = convertView.findViewById(R.id.btn_up_delete);
        if (isShowAddItem(position)) {

            btnDelete.setVisibility(View.GONE);
            image.setImageResource(R.mipmap.shoukuanma);
        } else {
            image.setVisibility(View.VISIBLE);

            if (type == 1) {
                btnDelete.setVisibility(View.GONE);
            } else {
                btnDelete.setVisibility(View.VISIBLE);
            }

            Glide.with(mContext).load(images.get(position).getCompressPath()).into(image);
        }

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialogShow(position);
            }
        });

        return convertView;

    }

    //判断是否为添加照片按钮
    private boolean isShowAddItem(int position) {

        // A null list counts as empty, so position 0 is then the add tile.
        int size = images == null ? 0 : images.size();
        return position == size;
    }

    //删除图片
    public void deleteDialogShow(int postion){
        if(mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(postion);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int postion);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    public static void OnItemClickListener() {
    }

}
