/*
 * Limits the field to digits and six characters, and after each change passes the whole text to
 * the listener, so partial codes and deletions are reported too.
 */
package com.talletra.octopus.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for the SMS verification code (digits, at most six). It reports the code typed so far to
 * its listener after each change, or that the input was cleared.
 */
public class PhoneCodeView extends AppCompatEditText {

    public interface OnCodeInputListener {
        void onCodeInput(String code);

        void onInputCleared();
    }

    private OnCodeInputListener onInputListener;

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Typed or pasted text past six characters is cut to six by the filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before a listener is set are not reported later.
                if (onInputListener == null) {
                    return;
                }
                // An empty field calls onInputCleared instead, so onCodeInput never gets an empty
                // string.
                if (s.length() == 0) {
                    onInputListener.onInputCleared();
                } else {
                    onInputListener.onCodeInput(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnCodeInputListener listener) {
        // A later call replaces the listener; null turns reporting off.
        onInputListener = listener;
    }
}
