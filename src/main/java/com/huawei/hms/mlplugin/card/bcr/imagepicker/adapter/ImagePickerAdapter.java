/*
 * Feeds the picker's image grid, where the camera-tile flag in the shared ImagePicker singleton adds
 * a leading entry at position 0, ahead of the images. Every position mapping here reads that flag
 * live, so it must not change while the list is on screen without a refresh. View type 1 is the
 * leading entry, which has its own layout and a plain holder; type 2 is an image row whose picture
 * comes from ImagePicker's loader. Taps on either kind go to the ImageClickListener with the raw
 * adapter position, and the caller must remove the one-row offset itself.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.R;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.ImagePicker;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.ImageUtils;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageItem;

import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageItem> items;
    private ImageClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        ImagePicker picker = ImagePicker.getInstance();
        if (ImageUtils.isEmpty(items)) {
            // With the camera tile on, the leading entry is counted even with no images: 5 images
            // give 6 rows, and none gives 1.
            return (picker.getShowCamera() ? 1 : 0);
        } else {
            return (picker.getShowCamera() ? items.size() + 1 : items.size());
        }
    }

    public ImageItem getItem(int position) {
        boolean showCamera = ImagePicker.getInstance().getShowCamera();
        // Position 0 maps to the first image when the leading entry is shown
        if (showCamera && position == 0) {
            position++;
        }
        // With the camera tile, position p yields items[p-1], and position 0 is moved to 1, so it
        // also yields the first image; without it, position p yields items[p]; a null or empty
        // list yields null.
        return ImageUtils.isEmpty(items) ? null : items.get(showCamera ? position - 1 : position);
    }

    public ImageItem getImageAt(int position) {
        ImagePicker picker = ImagePicker.getInstance();
        if (picker.getShowCamera()) {
            // Skips the leading entry: position 3 returns items[2], and position 0 returns null.
            return (position == 0) ? null : items.get(position - 1);
        } else {
            return items.get(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // These two values must match createPickerViewHolder and bindItemView, which choose
        // layouts and cast holders by them.
        return (ImagePicker.getInstance().getShowCamera() && position == 0) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPickerViewHolder(parent, viewType);

    }

    @NonNull
    public BaseViewHolder createPickerViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.mlkit_bcr_layout_image_picker_item_camera, null);
            return new BaseViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.mlkit_bcr_layout_image_picker_item_image, null);
            return new PhotoViewHolder(itemView);
        }
    }

    public void bindItemView(@NonNull BaseViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        // This is null for the leading entry; it is used only in the type 2 branch, where it is a
        // real image.
        final ImageItem item = getImageAt(position);
        if (itemViewType == 2) {
            // The cast holds because type 2 holders are always built as PhotoViewHolder, which
            // extends ImageViewHolder.
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            bindImageItem(imageViewHolder, item);
        }
        // A listener set after a row is bound does not reach that row until it is bound again.
        if (listener != null) {
            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }

    }

    private void bindImageItem(ImageViewHolder holder, ImageItem pickerItem) {
        final String path = pickerItem.getPath();
        // Image loading is delegated to the loader supplied through the capture config
        MLBcrCaptureConfig.IImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader != null) loader.loadImage(holder.image, path);
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public interface ImageClickListener {
        void onItemClick(View view, int position);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemRoot;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Both item layouts need a view with this id, because clicks are attached to it and
            // not to itemView.
            itemRoot = itemView.findViewById(R.id.itemRoot);
        }
    }

    public class ImageViewHolder extends BaseViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    public final class PhotoViewHolder extends ImageViewHolder {
        public PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
