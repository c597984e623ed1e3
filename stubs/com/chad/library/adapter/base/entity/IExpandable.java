// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.IExpandable),
// which no registry here serves: written from this app's call sites.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A row whose children the adapter inserts below it on expand and takes out on collapse. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
