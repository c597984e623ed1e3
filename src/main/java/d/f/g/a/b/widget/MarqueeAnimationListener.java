/*
 * Chains a MarqueeView's per-item animations. Each time one ends, it advances the index and starts
 * the next item's animation on the text view (type 1) or the image view (type 2). After the last
 * item it counts a loop and restarts from item 0 while the loop limit allows.
 */
package d.f.g.a.b.widget;

import android.view.animation.Animation;

import com.bokecc.sdk.mobile.live.widget.MarqueeView;

public class MarqueeAnimationListener implements Animation.AnimationListener {
    public final MarqueeView view;
    public MarqueeAnimationListener(MarqueeView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MarqueeView.incrementIndex(view);
        // The bound comes from the item list but the animation is read from the animation list, so
        // both lists need the same length.
        if (MarqueeView.getIndex(view) < MarqueeView.getItemList(view).size()) {
            if (MarqueeView.getMarqueeType(view) == 1) {
                MarqueeView.getTextView(view).startAnimation((Animation) MarqueeView.getAnimationList(view).get(MarqueeView.getIndex(view)));
            } else if (MarqueeView.getMarqueeType(view) == 2) {
                MarqueeView.getImageView(view).startAnimation((Animation) MarqueeView.getAnimationList(view).get(MarqueeView.getIndex(view)));
            }
        } else {
            // For example, with a limit of 2, the count reaches 2 here on the second pass; the
            // check 2 > 2 fails, so the marquee stops with the index back at 0.
            MarqueeView.incrementLoopCount(view);
            MarqueeView.setIndex(view, 0);
            // a loop limit of -1 means loop forever
            if (MarqueeView.getLoopLimit(view) == -1 || MarqueeView.getLoopLimit(view) > MarqueeView.getLoopCount(view)) {
                if (MarqueeView.getMarqueeType(view) == 1) {
                    MarqueeView.getTextView(view).startAnimation((Animation) MarqueeView.getAnimationList(view).get(MarqueeView.getIndex(view)));
                } else if (MarqueeView.getMarqueeType(view) == 2) {
                    MarqueeView.getImageView(view).startAnimation((Animation) MarqueeView.getAnimationList(view).get(MarqueeView.getIndex(view)));
                }
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
