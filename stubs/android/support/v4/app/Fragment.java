/*
 * setArguments discards args; real Fragment stores them.
 */
package android.support.v4.app;

import android.os.Bundle;

/**
 * Stands in for the support library's Fragment, which ARouter 1.5.2 tests a routed fragment against (to hand it
 * the route's extras as arguments). The app's fragments are AndroidX ones, which an AndroidX build's Jetifier
 * would have ARouter test instead; without Jetifier they are not instances of this class, so ARouter creates
 * them without arguments.
 */
public class Fragment {
    public void setArguments(Bundle args) {
    }
}
