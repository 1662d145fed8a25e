/*
 * Stand-in for TextBannerView's click listener (package com.superluo.textbannerlibrary), which Maven Central does
 * not serve: reports the text shown and its position in the data list.
 */
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
