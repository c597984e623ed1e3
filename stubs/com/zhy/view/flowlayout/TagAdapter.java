// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), which no registry here serves: written from this
// app's call sites. Gives the views of a TagFlowLayout and the positions shown as selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void setSelectedList(int... poss) {
        selected.clear();
        for (int p : poss) selected.add(p);
        notifyDataChanged();
    }

    Set<Integer> getSelected() {
        return selected;
    }

    public void notifyDataChanged() {
        if (owner != null) owner.changeAdapter();
    }
}
