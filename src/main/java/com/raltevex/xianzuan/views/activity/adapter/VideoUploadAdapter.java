package com.raltevex.xianzuan.views.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.OssFile;
import com.raltevex.xianzuan.model.entity.OssKeyInfo;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.utils.GlideUtils;
import com.raltevex.xianzuan.utils.ImageUtils;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the picked videos plus one trailing add slot. The add slot appears only while fewer than
 * maxVideos videos are held.
 */
public class VideoUploadAdapter extends RecyclerView.Adapter<VideoUploadAdapter.ViewHolder> {

    private List<OssFile> videos;
    private Context context;
    private int maxVideos = 1; // 默认最大视频数量为1
    private OnVideoPickListener listener;
    private Map<String , Integer> uploadProgressMap =  new HashMap<>();

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoUploadAdapter(Context context) {
        this.context = context;
        this.videos = new ArrayList<>();
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_video_upload, parent, false);
        return new ViewHolder(view);
    }

    // 绑定数据到ViewHolder
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add slot can only be the position just past the last video, and only while there is
        // room for another video.
        if (position == videos.size() && videos.size() < maxVideos) { // 加号项
            holder.ivVideoThumbnail.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.flAdd.setVisibility(View.VISIBLE);
            holder.pbUpload.setVisibility(View.GONE); // 不显示进度条
            holder.flOk.setVisibility(View.GONE);
            holder.flAdd.setOnClickListener(v -> {
                if (listener != null) {
                    Log.d("VideoUploadAdapter", "点击了添加按钮");
                    listener.onPick(); // 调用 onPick() 方法
                }
            });
        } else { // 已添加的视频项
            holder.ivVideoThumbnail.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.flAdd.setVisibility(View.GONE);
            holder.flOk.setVisibility(View.VISIBLE);

            // The add branch has already been handled, so position is a real index into videos
            // here.
            OssFile videoItem = videos.get(position);
            // The thumbnail is loaded from the local file path held in the original URL, not from
            // the uploaded copy.
            Glide.with(context).load(new File(videoItem.getOriginalUrl())).centerCrop().into(holder.ivVideoThumbnail);

            // 点击视频资源需要进行播放
            holder.ivVideoThumbnail.setOnClickListener(v -> {
                playVideo(videoItem.getOriginalUrl());
            });

            // 删除操作
            holder.ivDelete.setOnClickListener(v -> {
                // This uses the row's position at tap time; a row that is being removed has none
                // and is left alone.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                videos.remove(index);
                notifyItemRemoved(index);
                // Removing from a full list brings the add slot back as a new last row.
                if (videos.size() == maxVideos - 1) {
                    notifyItemInserted(videos.size());
                }
                // Every row from here to the end is refreshed.
                notifyItemRangeChanged(index, getItemCount());
                if (listener != null) {
                    listener.onVideoListChanged(videos); // 调用 onVideoListChanged 方法
                }
            });

            // 上传进度条控制
            if (!videoItem.isStatus()) {
                holder.pbUpload.setVisibility(View.VISIBLE);
                // 开启上传操作, unless this file's upload is already under way
                if (!uploadProgressMap.containsKey(videoItem.getOriginalUrl())) {
                    uploadFile(videoItem,position);
                }
            } else {
                holder.pbUpload.setVisibility(View.GONE);
            }
        }
    }

    // 获取项目数量
    @Override
    public int getItemCount() {
        // Example: with maxVideos 1, no videos gives 1 row (the add slot) and one video gives 1
        // row (the video only).
        return videos.size() < maxVideos ? videos.size() + 1 : videos.size();
    }

    // 设置视频列表
    public void setVideos(List<OssFile> videos) {
        // The caller's list is kept as the adapter's own list, so later removals and additions
        // change that same list.
        this.videos = videos;
        notifyDataSetChanged();
    }

    // 添加单个视频
    public void addVideo(String videoPath) {
        // Once the limit is reached, further paths are dropped without a callback.
        if (videos.size() < maxVideos) {
            OssFile videoItem = new OssFile();
            videoItem.setOriginalUrl(videoPath);
            videoItem.setStatus(false);
            videos.add(videoItem);
            // The new video is inserted before the add slot; the last video allowed takes the add
            // slot's row instead, which is rebound with the video's data.
            if (videos.size() == maxVideos) {
                notifyItemChanged(videos.size() - 1);
            } else {
                notifyItemInserted(videos.size() - 1);
            }
            if (listener != null) {
                listener.onVideoListChanged(videos); // 调用 onVideoListChanged 方法
            }
        }
    }

    // 设置最大视频数量
    public void setMaxVideos(int maxVideos) {
        // Nothing is notified here, so set the limit before data is shown or refresh the adapter
        // yourself.
        this.maxVideos = maxVideos;
    }

    // 设置视频选择监听器
    public void setOnVideoPickListener(OnVideoPickListener listener) {
        this.listener = listener;
    }

    /**
     * Uploads the file under a unique object name. On success the item is marked done and its path
     * is stored; on failure a toast is shown. If no upload settings are cached, it only shows a
     * toast and the item stays unfinished.
     */
    private void uploadFile(OssFile videoItem,int position) {
        OssKeyInfo ossKeyInfo = (OssKeyInfo) FileCache.get(context).getAsObject("OSS_INFO");
        if (ossKeyInfo!=null){
            String objectName = "xianzuan/uploads/" + ImageUtils.generateUniqueImageName(videoItem.getOriginalUrl());
            //文件路径提取
            File file = new File(videoItem.getOriginalUrl());
            // Marks the upload as under way until it ends, so a rebind does not start it again.
            uploadProgressMap.put(videoItem.getOriginalUrl(), 0);

            ImageUtils.uploadFile(context, ossKeyInfo, objectName, file, new ImageUtils.UploadCallback() {
                @Override
                public void onUploadSuccess(String url, String path) {
                    Log.d("Upload", "File uploaded successfully: " + url);
                    // The upload callback may arrive off the main thread, so the item change and
                    // the list refresh are posted to the main looper.
                    mainHandler.post(() -> {
                        uploadProgressMap.remove(videoItem.getOriginalUrl());
                        // 直接更新该文件对象，上传期间列表可能已被删除或变动
                        videoItem.setStatus(true);
                        videoItem.setPath(path);
                        notifyDataSetChanged();
                    });
                }

                @Override
                public void onUploadFailure(String error) {
                    Log.e("Upload", "Upload failed: " + error);
                    // The video stays unfinished and is uploaded again on its next bind.
                    mainHandler.post(() -> {
                        uploadProgressMap.remove(videoItem.getOriginalUrl());
                        ToastUtil.TextNewToast(context, "视频上传失败，请重试");
                    });
                }

                @Override
                public void onProgress(int progress) {
                    Log.d("Upload", "Upload progress: " + progress + "%");
                }
            });
        }else {
            ToastUtil.TextNewToast(context,"上传视频Oss获取失败请重新进入页面再重试！");

        }

    }


    /**
     * Opens a single-item preview of the local video. Deleting and long-press downloading inside
     * the preview are turned off.
     */
    private void  playVideo(String videoPath){

        ArrayList<LocalMedia> selectList = new ArrayList<LocalMedia>();
        LocalMedia item = new LocalMedia();
        item.setPath(videoPath);
        item.setMimeType("video/*");
        selectList.add(item);
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideUtils.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startActivityPreview(0, false, selectList);
    }

    // ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVideoThumbnail;
        ImageView ivDelete;
        View flAdd;
        ProgressBar pbUpload;
        LinearLayout flOk;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivVideoThumbnail = itemView.findViewById(R.id.ivVideoThumbnail);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            flAdd = itemView.findViewById(R.id.flAdd);
            pbUpload = itemView.findViewById(R.id.pbUpload);
            flOk = itemView.findViewById(R.id.flOk);
        }
    }

    // 添加视频选择回调接口
    public interface OnVideoPickListener {
        void onPick();  // 添加方法
        void onVideoListChanged(List<OssFile> newVideos);  // 视频列表变化的回调
    }
}
