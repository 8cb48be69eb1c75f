/*
 * Item click callback by position, optionally with the clicked view.
 */
package com.raltevex.xianzuan.views.activity.adapter.base;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(int position);
	public void onItemClick(View v, int position);
}
