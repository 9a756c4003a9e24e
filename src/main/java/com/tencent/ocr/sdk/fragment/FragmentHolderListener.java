/*
 * Implements HolderListener with no members beyond a final reference to the fragment it is given.
 */
package com.tencent.ocr.sdk.fragment;

import com.tencent.ocr.sdk.holder.HolderListener;

public class FragmentHolderListener implements HolderListener {
    public final BaseFragment fragment;

    public FragmentHolderListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

}
