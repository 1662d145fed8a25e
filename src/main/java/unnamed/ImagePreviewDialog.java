/*
 * Full-screen preview of a house's pictures: the image URLs are paged sideways on a black
 * background, each loaded with Glide, and a tap on a picture closes the preview.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The dialog uses the platform's full-screen black theme with no title bar. The pager and its
 * adapter are built only in onCreate, which runs when the dialog is first shown.
 */
public class ImagePreviewDialog extends Dialog {
    /**
     * The list is kept as given, not copied, and getCount reads its size each time it is asked.
     */
    private final List<String> imageUrls;

    public ImagePreviewDialog(Context context, List<String> imageUrls) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.imageUrls = imageUrls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(getContext());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its ImageView itself, since instantiateItem returns the view as the
                // page's key, so a plain identity check matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any picture closes the whole dialog.
                imageView.setOnClickListener(v -> dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Glide loads the picture asynchronously and binds the request to this ImageView.
                // The view is already in the pager, so the picture appears as soon as loading
                // finishes.
                Glide.with(imageView).load(imageUrls.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes a page the pager no longer keeps. ViewPager holds only the pages near
                // the current one and creates the others again through instantiateItem when they
                // come back.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }
}
