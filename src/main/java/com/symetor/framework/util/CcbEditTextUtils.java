/*
 * Keeps an EditText's text a valid amount by adding a watcher that rewrites the text inside
 * onTextChanged. It cuts extra decimal places, turns a lone "." into "0." and reduces a leading 0
 * that is not followed by "." to just "0". Each rewrite calls setText, which runs the watcher
 * again on the new text.
 */
package com.symetor.framework.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CcbEditTextUtils {
    /**
     * 控制输入金额内容，限制小数位数并处理首位的0和小数点。
     * 
     * @param editText
     *            需要限制金额输入的输入框
     * @param digit
     *            允许的小数位数
     */
    public static void setPricePoint(final EditText editText, final int digit) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                    int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot; with digit 2, "1.234" has 3, so it is
                    // cut to index 1 + 2 + 1 = 4, giving "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > digit) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digit + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(s.length());
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A 0 followed by anything but "." becomes "0", so typing 5 after 0 leaves
                    // "0".
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
