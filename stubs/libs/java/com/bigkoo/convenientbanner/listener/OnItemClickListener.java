package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's OnItemClickListener: a tap on the page of the item at position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
