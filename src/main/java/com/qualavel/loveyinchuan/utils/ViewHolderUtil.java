/*
 * Caches child-view lookups in a SparseArray kept as the parent view's tag, so repeated ids skip
 * findViewById.
 */
package com.qualavel.loveyinchuan.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {
	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		// The tag must be unset or already such an array, or this cast fails.
		SparseArray<View> s = (SparseArray<View>) view.getTag();
		if (s == null) {
			s = new SparseArray<>();
			view.setTag(s);
		}

		View childView = s.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			s.put(id, childView);
		}
		return (T) childView;
	}
}
