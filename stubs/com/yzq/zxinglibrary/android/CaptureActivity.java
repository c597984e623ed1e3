// Stand-in for zxinglibrary's CaptureActivity (not served here): the camera scan screen. This host has no camera,
// so nothing is scanned: the screen returns RESULT_CANCELED with no content, as when the user backs out.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
