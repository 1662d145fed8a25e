/*
 * Shows the device's images, grouped in folders, and returns the path of the one the user taps under
 * the extra "mlplugin.imagepicker" with RESULT_OK. The images are loaded off the main thread by
 * MediaLoadTask; the folder of all images is shown first, and tapping the title opens the folder list.
 * With ImagePicker's showCamera flag the grid leads with a camera tile, which returns to the
 * camera preview (RESULT_CANCELED), as does the back button.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.mlplugin.card.bcr.R;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.ImageListCallback;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.MediaLoadTask;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.TaskExecutor;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.adapter.FolderAdapter;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.adapter.ImagePickerAdapter;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageFolder;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseActivity's onCreate shows this layout and then calls initViews, which wires the views and
 * starts loading the images.
 */
public class ImagePickerActivity extends BaseActivity {
    private static final int GRID_COLUMNS = 4;

    private TextView title;
    private RecyclerView imageGrid;
    private RecyclerView folderList;

    @Override
    public int getLayoutId() {
        return R.layout.mlkit_bcr_activity_image_picker;
    }

    @Override
    public void initViews() {
        title = findViewById(R.id.picker_title);
        imageGrid = findViewById(R.id.image_grid);
        folderList = findViewById(R.id.folder_list);
        // Images sit in a four-column grid; folders sit in a vertical list that tapping the title
        // shows and hides.
        imageGrid.setLayoutManager(new GridLayoutManager(this, GRID_COLUMNS));
        folderList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without a result gives the caller RESULT_CANCELED.
                finish();
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // An empty grid shows until the images are loaded.
        showImages(new ArrayList<ImageItem>());
        // Loading runs on the shared worker pool; the callback posts the folders back to the main
        // thread, since views may only be touched there.
        TaskExecutor.getInstance().execute(new MediaLoadTask(this, new ImageListCallback() {
            @Override
            public void onImagesLoaded(final List<ImageFolder> list) {
                // Called on the worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFolders(list);
                    }
                });
            }
        }));
    }

    private void showFolders(final List<ImageFolder> folders) {
        // With no folders the empty grid stays, the folder list gets no adapter and the title is
        // unchanged.
        if (folders.isEmpty()) {
            return;
        }
        FolderAdapter folderAdapter = new FolderAdapter(this, folders, 0);
        folderAdapter.setListener(new FolderAdapter.FolderClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a folder closes the list and switches both the grid and the title to
                // that folder.
                folderList.setVisibility(View.GONE);
                title.setText(folders.get(position).getName());
                showImages(folders.get(position).getImages());
            }
        });
        folderList.setAdapter(folderAdapter);
        // The folder at index 0 is shown until another is chosen.
        title.setText(folders.get(0).getName());
        showImages(folders.get(0).getImages());
    }

    private void showImages(List<ImageItem> images) {
        // Each folder gets a new adapter, which replaces the grid's previous one.
        final ImagePickerAdapter imageAdapter = new ImagePickerAdapter(this, images);
        imageAdapter.setListener(new ImagePickerAdapter.ImageClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageItem item = imageAdapter.getImageAt(position);
                // A position with no image sets no result, so the caller sees RESULT_CANCELED;
                // either way the picker closes.
                if (item != null) {
                    setResult(RESULT_OK, new Intent().putExtra("mlplugin.imagepicker", item.getPath()));
                }
                finish();
            }
        });
        imageGrid.setAdapter(imageAdapter);
    }
}
