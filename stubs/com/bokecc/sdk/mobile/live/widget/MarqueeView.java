// Stand-in for the BokeCC live SDK's marquee (a streaming service, not rebuilt): a text or image that runs through
// a list of animations, a given number of loops (-1: without end); the state its tasks read and set through these
// accessors. The image is read from the address given.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends FrameLayout {
    public interface MarqueeListener {
        void onLoadMarqueeImgFail();
    }

    private final TextView textView;
    private final ImageView imageView;
    private final List<Animation> animationList = new ArrayList<>();
    private final List<Object> itemList = new ArrayList<>();
    private MarqueeListener marqueeListener;
    private int marqueeType = 1;
    private int index;
    private int loopCount;
    private int loopLimit = -1;

    public MarqueeView(Context context) {
        super(context);
        textView = new TextView(context);
        imageView = new ImageView(context);
        addView(textView);
        addView(imageView);
    }

    public static TextView getTextView(MarqueeView view) {
        return view.textView;
    }

    public static ImageView getImageView(MarqueeView view) {
        return view.imageView;
    }

    public static List<Animation> getAnimationList(MarqueeView view) {
        return view.animationList;
    }

    public static List<Object> getItemList(MarqueeView view) {
        return view.itemList;
    }

    public static MarqueeListener getMarqueeListener(MarqueeView view) {
        return view.marqueeListener;
    }

    /** 1 text, 2 image. */
    public static int getMarqueeType(MarqueeView view) {
        return view.marqueeType;
    }

    public static int getIndex(MarqueeView view) {
        return view.index;
    }

    public static void setIndex(MarqueeView view, int index) {
        view.index = index;
    }

    public static void incrementIndex(MarqueeView view) {
        view.index++;
    }

    public static int getLoopCount(MarqueeView view) {
        return view.loopCount;
    }

    public static void incrementLoopCount(MarqueeView view) {
        view.loopCount++;
    }

    public static int getLoopLimit(MarqueeView view) {
        return view.loopLimit;
    }

    public static Bitmap loadBitmap(MarqueeView view, String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
