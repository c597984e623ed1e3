// Stand-in for Matisse's ImageEngine (image picker library not served here): the picker's image loader type.
package com.zhihu.matisse.engine;

/**
 * Empty here, while Matisse's ImageEngine declares the image-loading methods its picker calls.
 */
public interface ImageEngine {
}
