// Stand-in for the BokeCC live SDK's document image view (a streaming service, not rebuilt): the document's page
// image and the one behind it, and the drawings laid over it (kept, shown or hidden; not painted).
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bokecc.sdk.mobile.live.pojo.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DocImageView extends ImageView {
    private Bitmap docBitmap;
    private Bitmap backBitmap;
    private final List<JSONObject> drawPaths = new ArrayList<>();
    private boolean drawPathShown;

    public DocImageView(Context context) {
        super(context);
    }

    public static Bitmap getDocBitmap(DocImageView view) {
        return view.docBitmap;
    }

    public static Bitmap getBackBitmap(DocImageView view) {
        return view.backBitmap;
    }

    public void addDrawPath(JSONObject path) {
        drawPaths.add(path);
    }

    public void showDrawPath(boolean visible) {
        drawPathShown = visible;
        invalidate();
    }

    public void drawPath(JSONObject path, boolean clear) {
        if (clear) drawPaths.clear();
        addDrawPath(path);
        showDrawPath(true);
    }

    public void setBackgroundBitmap(PageInfo pageInfo) {
        drawPaths.clear();
        setContentDescription(pageInfo.getPageUrl());
    }
}
