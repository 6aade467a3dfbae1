// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served by any registry here): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type picks the layout given to addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
