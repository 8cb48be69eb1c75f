/*
 * Runs a grid of up to maxImages images for one upload field, plus a trailing add tile while below
 * the limit. Images added through addImage start as pending. Binding a pending image starts its
 * upload once, tracked by its local path in uploadProgressMap, and a successful upload marks the
 * same OssFile as uploaded and stores its remote path. The list passed to setImages is kept and
 * changed in place by adds and deletes, each change is reported through onImageListChanged, and a
 * tap on the add tile asks the listener to pick a file.
 */
package com.raltevex.xianzuan.views.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.OssFile;
import com.raltevex.xianzuan.model.entity.OssKeyInfo;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.utils.ImageUtils;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.views.activity.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片上传组件
 */
public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.ViewHolder> {
    private Context context;
    private List<OssFile> images;
    /**
     * The default limit is 9; setMaxImages changes it but does not refresh the grid.
     */
    private int maxImages = 9;
    private OnImagePickListener listener;
    /**
     * Keys are local file paths; a key is present only while that file's upload is running, and it
     * is removed on success or failure.
     */
    private Map<String, Integer> uploadProgressMap = new HashMap<>();
    /**
     * Upload callbacks are posted here so that the map, the files and the adapter are only touched
     * on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageUploadAdapter(Context context) {
        this.context = context;
        this.images = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position images.size() is the extra add-tile row, which exists only below the limit;
        // e.g. with 3 of 9 images, rows 0 to 2 show images and row 3 is the add tile.
        if (position == images.size() && images.size() < maxImages) {
            // 添加按钮
            holder.ivImage.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.flAdd.setVisibility(View.VISIBLE);
            holder.pbUpload.setVisibility(View.GONE);

            holder.flAdd.setOnClickListener(v -> {
                if (listener != null) {
                    Log.d("ImageUploadAdapter", "点击了添加按钮");
                    listener.onPick();
                }
            });
        } else {
            // 显示图片
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.flAdd.setVisibility(View.GONE);

            OssFile ossFile = images.get(position);
            // An image not yet uploaded has no path and is shown from its local file.
            String imageUrl = ossFile.getPath() != null ? "https://oss.example/" + ossFile.getPath() : ossFile.getOriginalUrl();
            Glide.with(context)
                    .load(imageUrl).centerCrop().into(holder.ivImage);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowImage(imageUrl);
                }
            });

            // 删除按钮
            Log.d("Upload刷新图片", JSON.toJSONString(images));
            // The listener removes the image at the row's position at tap time (none while the row
            // is being removed), shifts the later items and reports the list. Removing from a full
            // grid brings the add tile back.
            holder.ivDelete.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                images.remove(index);
                notifyItemRemoved(index);
                // If the list was full before this delete, the add tile comes back as a new last
                // row.
                if (images.size() == maxImages - 1) {
                    notifyItemInserted(images.size());
                }
                // Rebinds the shifted rows so that their images and progress bars match the new
                // order.
                notifyItemRangeChanged(index, getItemCount());
                if (listener != null) {
                    listener.onImageListChanged(images);
                }
            });

            // 如果文件未上传
            if(ossFile.isStatus() == false){
                // 显示进度条
                holder.pbUpload.setVisibility(View.VISIBLE);
                if(uploadProgressMap.containsKey(ossFile.getOriginalUrl())){
                    int progress = uploadProgressMap.get(ossFile.getOriginalUrl());
                    holder.pbUpload.setProgress(progress);
                }else{
                    holder.pbUpload.setProgress(0);
                }
                // 上传文件, unless this file's upload is already under way
                if (!uploadProgressMap.containsKey(ossFile.getOriginalUrl())) {
                    uploadFile(ossFile, position);
                }
            }else{
                // 隐藏进度条
                holder.pbUpload.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add tile below the limit; e.g. with the default limit, 8 images
        // give 9 rows and 9 images also give 9 rows.
        return images.size() < maxImages ? images.size() + 1 : images.size();
    }

    /**
     * Keeps the caller's list object rather than a copy, so later adds and deletes change that
     * list.
     */
    public void setImages(List<OssFile> newImages) {
        images = newImages;
        notifyDataSetChanged();
    }

    public void addImage(String imagePath) {
        // Once the limit is reached nothing is added and the listener is not called.
        if (images.size() < maxImages) {
            OssFile ossImage = new OssFile();
            ossImage.setOriginalUrl(imagePath);
            ossImage.setStatus(false); // 待上传
            images.add(ossImage);
            // The last image allowed takes the add tile's row, so the count stays the same.
            if (images.size() == maxImages) {
                notifyItemChanged(images.size() - 1);
            } else {
                notifyItemInserted(images.size() - 1);
            }

            if (listener != null) {
                listener.onImageListChanged(images);
            }
        }
    }

    public void setMaxImages(int max) {
        this.maxImages = max;
    }

    public void setOnImagePickListener(OnImagePickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDelete;
        View flAdd;
        ProgressBar pbUpload;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            flAdd = itemView.findViewById(R.id.flAdd);
            pbUpload = itemView.findViewById(R.id.pbUpload);
        }
    }

    public interface OnImagePickListener {
        void onPick();
        void onImageListChanged(List<OssFile> images);
    }

    /**
     * Returns the index of the first image whose local path equals imagePath, or -1 if none does.
     */
    private int findImagePosition(String imagePath) {
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getOriginalUrl().equals(imagePath)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Needs OSS key info cached under "OSS_INFO"; without it only a toast is shown and no map
     * entry is added, so the image stays pending and is tried again on its next bind.
     */
    private void uploadFile(OssFile ossFile, int position) {
        OssKeyInfo ossKeyInfo = (OssKeyInfo) FileCache.get(context).getAsObject("OSS_INFO");
        if(ossKeyInfo != null)
        {
            // The object key is the fixed uploads prefix plus a unique name generated from the
            // local path.
            String imageName = ImageUtils.generateUniqueImageName(ossFile.getOriginalUrl());
            String ossKey = "xianzuan/uploads/" + imageName;
            File file = new File(ossFile.getOriginalUrl());
            // Marks the upload as under way until it ends, so a rebind does not start it again.
            uploadProgressMap.put(ossFile.getOriginalUrl(), 0);
            ImageUtils.uploadFile(context, ossKeyInfo, ossKey, file, new ImageUtils.UploadCallback() {
                @Override
                public void onUploadSuccess(String imageUrl, String path) {
                    Log.d("Upload", "File uploaded successfully: " + imageUrl);
                    // 在主线程上更新 UI; the file object itself is updated, as rows may have been
                    // deleted during the upload
                    mainHandler.post(() -> {
                        uploadProgressMap.remove(ossFile.getOriginalUrl());
                        ossFile.setStatus(true); // 更新状态
                        ossFile.setPath(path); // 更新路径
                        Log.d("Upload", JSON.toJSONString(ossFile));
                        Log.d("Upload", JSON.toJSONString(images));
                        notifyDataSetChanged(); // 通知 RecyclerView 刷新
                    });
                }

                @Override
                public void onUploadFailure(String error) {
                    Log.e("Upload", "Upload failed: " + error);
                    // The image stays pending and is uploaded again on its next bind.
                    mainHandler.post(() -> {
                        uploadProgressMap.remove(ossFile.getOriginalUrl());
                        ToastUtil.TextNewToast(context, "图片上传失败，请重试");
                    });
                }

                @Override
                public void onProgress(int progress) {
                    Log.d("Upload", "Upload progress: " + progress + "%");
                }
            });

        }else {
            ToastUtil.TextNewToast(context,"上传图片Oss获取失败请重新进入页面再重试！");
        }
    }

    /**
     * Opens the pager with only the tapped image, at index 0.
     */
    private void ShowImage(String path)
    {
        String[] imageUrls = {path};
        int currentIndex = 0; // 当前查看的图片索引
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", currentIndex);
        context.startActivity(intent);
    }
}
