/*
 * Lists image folders in a RecyclerView, showing each folder's cover, name and image count, with a
 * check mark on the row at selectedIndex. The two RecyclerView callbacks hand off to
 * createFolderViewHolder and bindFolderView, which read the list given to the constructor. A tap
 * stores the new index and redraws every row, so only that row keeps its mark, then reports the
 * position to the FolderClickListener. Covers are drawn by whatever image loader ImagePicker
 * holds, so no cover is drawn when none is set.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.R;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.ImagePicker;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageFolder;

import java.util.List;
import java.util.Locale;

public class FolderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageFolder> folders;
    /**
     * Row that shows the check mark, set by the constructor and by taps; it is not checked against
     * the list size, so a value outside 0..size-1 marks no row.
     */
    private int selectedIndex;
    private FolderClickListener listener;

    public FolderAdapter(Context context, List<ImageFolder> folders, int selectedIndex) {
        this.context = context;
        this.folders = folders;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return (folders == null) ? 0 : folders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFolderView((FolderViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFolderViewHolder(parent, viewType);
    }

    @NonNull
    public FolderViewHolder createFolderViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item's root are not
        // applied against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.mlkit_bcr_layout_image_folder_item, null);
        return new FolderViewHolder(itemView);
    }

    public void bindFolderView(@NonNull FolderViewHolder holder, final int position) {
        ImageFolder folder = folders.get(position);
        String folderCoverPath = folder.getCoverPath();
        String folderName = folder.getName();
        int folderSize = folder.getImages().size();
        // A recycled row is cleared when the folder has no name.
        holder.folderName.setText(TextUtils.isEmpty(folderName) ? "" : folderName);
        // The string resource is a format that takes the count, so a folder with 12 images fills
        // in 12; Locale.ENGLISH keeps the digits the same on every device locale.
        holder.imageSize.setText(String.format(Locale.ENGLISH, context.getString(R.string.mlkit_bcr_image_piece), folderSize));
        if (selectedIndex == position) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }

        // Image loading is delegated to the loader supplied through the capture config
        MLBcrCaptureConfig.IImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader != null) loader.loadImage(holder.imageCover, folderCoverPath);
        // The click handler is attached only if a listener is already set when the row is bound,
        // so call setListener before rows bind or taps do nothing.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    // A full refresh is needed so the row checked before rebinds and hides its
                    // mark.
                    notifyDataSetChanged();
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    public void setListener(FolderClickListener listener) {
        this.listener = listener;
    }

    public interface FolderClickListener {
        void onItemClick(View view, int position);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageCover;
        private TextView folderName;
        private TextView imageSize;
        private ImageView check;

        public FolderViewHolder(View itemView) {
            super(itemView);
            imageCover = itemView.findViewById(R.id.image_cover);
            folderName = itemView.findViewById(R.id.folder_name);
            imageSize = itemView.findViewById(R.id.image_size);
            check = itemView.findViewById(R.id.check);
        }
    }
}
