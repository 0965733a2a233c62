/*
 * Feeds a RecyclerView with rows for video files, each showing a title, a thumbnail and play,
 * delete and share buttons. The adapter keeps its own copy of the list and inflates rows from a
 * layout found by name. On bind it builds a thumbnail from the file, stores it through the media
 * store and loads it with Picasso. Clicks go out through onMyVideoAdapterInterface with the row's
 * item, path or position, and updateData swaps the whole list and redraws.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.ToolsAll;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyVideoAdapter   extends RecyclerView.Adapter<MyVideoAdapter.VideoHolder> {

    public static final String TAG = MyVideoAdapter.class.getName();
    /**
     * Owned copy: the constructor and updateData copy entries in, so the caller's list can change
     * without affecting the rows.
     */
    private List<ObjectVideo> arrData = new ArrayList<>();
    private Context mContext;
    private onMyVideoAdapterInterface mOnMyVideoAdapterInterface;
    public MyVideoAdapter(Context context, List<ObjectVideo> arrData, onMyVideoAdapterInterface onMyVideoAdapterInterface) {
        this.mContext = context;
        this.arrData.clear();
        this.arrData.addAll(arrData);
        mOnMyVideoAdapterInterface = onMyVideoAdapterInterface;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's. VideoHolder's id lookups use this
        // field, so it must be set before the holder is built.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        int layoutId = ToolsAll.getIdLayout(mContext,"item_movie_studio");
        View view = inflater.inflate(layoutId , parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, final int position) {
        final ObjectVideo item = arrData.get(position);
        File file = new File(item.getPathFile());
        // Returns null if the file cannot be decoded. In that case a recycled row's thumbnail is
        // cleared.
        Bitmap bMap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
        if (bMap != null) {
            // The bitmap goes through getImageUri so that Picasso can load it by Uri.
            Picasso.with(mContext).load(getImageUri(mContext, bMap)).into(holder.imvThumb);
        } else {
            Picasso.with(mContext).cancelRequest(holder.imvThumb);
            holder.imvThumb.setImageDrawable(null);
        }
        holder.txvTitle.setText(item.getName());
        // The play, delete and share listeners capture position from this bind, so they report the
        // index the row had when it was last bound.
        holder.imvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMyVideoAdapterInterface.clickPlay(item, position);
            }
        });
        holder.imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMyVideoAdapterInterface.clickDelete(item.getPathFile(), position);
            }
        });
        holder.imvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMyVideoAdapterInterface.clickShare(item.getPathFile(), position);
            }
        });
    }

    /**
     * Each call inserts a new image into the media store and returns its content Uri (null if the
     * insert fails), so every bind adds an entry.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    @Override
    public int getItemCount() {
        return arrData.size();

    }

    public void updateData(ArrayList<ObjectVideo> arrVideo) {
        arrData.clear();
        arrData.addAll(arrVideo);
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    class VideoHolder  extends RecyclerView.ViewHolder {
        private TextView txvTitle;
        private ImageView imvPlay;
        private ImageView imvShare;
        private ImageView imvThumb;
        private ImageView imvDelete;
        VideoHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time, so the item matches the row's current
                    // place even after the data changes.
                    int position = getLayoutPosition();
                    mOnMyVideoAdapterInterface.onClickItem(arrData.get(position));
                }
            });
            txvTitle = itemView.findViewById(ToolsAll.findViewId(mContext,"txv_title"));
            imvPlay = itemView.findViewById(ToolsAll.findViewId(mContext,"imv_play"));
            imvShare = itemView.findViewById(ToolsAll.findViewId(mContext,"imv_share"));
            imvThumb = itemView.findViewById(ToolsAll.findViewId(mContext,"cc_imv_thumb"));
            imvDelete = itemView.findViewById(ToolsAll.findViewId(mContext,"imv_delete"));
        }
    }
    /**
     * Callbacks the screen implements. Delete and share get the file path and play gets the item,
     * and each of these also gets the bound position. A plain row tap gets only the item.
     */
    public interface onMyVideoAdapterInterface {
        void clickDelete(String path, int position);
        void clickPlay(ObjectVideo item, int position);
        void clickShare(String path, int position);
        void onClickItem(ObjectVideo item);
    }
}
