// Stand-in for Matisse's CaptureStrategy (image picker library not served here): where a camera capture would
// go; the system picker that the stand-in uses offers no camera, so nothing reads it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}
