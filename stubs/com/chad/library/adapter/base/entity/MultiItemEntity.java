// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity),
// which no registry here serves: written from this app's call sites.
package com.chad.library.adapter.base.entity;

/** A row that tells a multi-type adapter which of its registered layouts it binds to. */
public interface MultiItemEntity {
    int getItemType();
}
