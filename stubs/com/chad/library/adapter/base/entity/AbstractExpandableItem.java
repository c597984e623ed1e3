// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.AbstractExpandableItem),
// which no registry here serves: written from this app's call sites.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** Holds the expanded flag and the child list of an expandable row; the level is left to the row. */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        // Makes an empty list when none is set, so this never returns null; BRVAH's own
        // getSubItems returns the field as it stands, which is null until sub items are added or
        // set.
        if (mSubItems == null) mSubItems = new ArrayList<>();
        return mSubItems;
    }
}
