// Stand-in for XEditText 2.1 (not served): the app uses it as a plain EditText.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Unlike the library, this stub adds no clear button, password toggle or separator formatting: it
 * is a plain AppCompatEditText.
 */
public class XEditText extends AppCompatEditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
