// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.SectionMultiEntity),
// which no registry here serves: written from this app's call sites.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** A row of a sectioned multi-type list: either a section header (with its title) or a content row holding t. */
public abstract class SectionMultiEntity<T> implements Serializable, MultiItemEntity {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionMultiEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }
}
