package com.zallerel.module_public.utils

import com.zhihu.matisse.engine.ImageEngine

/**
 * 图片选择器的图片加载引擎
 */
class Glide4Engine : ImageEngine
