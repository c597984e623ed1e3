// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout), which no registry here serves: written from
// this app's call sites. Shows one view per adapter item; a tap selects it (up to the max count) and reports it.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void changeAdapter() {
        removeAllViews();
        TagAdapter raw = adapter;
        for (int i = 0; i < raw.getCount(); i++) {
            final int position = i;
            View view = raw.getView(this, i, raw.getItem(i));
            view.setSelected(adapter.getSelected().contains(i));
            view.setOnClickListener(v -> {
                if (maxSelectCount == 1) adapter.getSelected().clear();
                // A tap never clears a tag that is already selected, apart from the single-choice
                // reset, whereas in the library tapping a selected tag deselects it.
                if (maxSelectCount < 0 || adapter.getSelected().size() < maxSelectCount) adapter.getSelected().add(position);
                for (int c = 0; c < getChildCount(); c++) getChildAt(c).setSelected(adapter.getSelected().contains(c));
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(view);
        }
    }
}
