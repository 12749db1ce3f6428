package com.SelsaNor.Wala.utils;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * The photo picker's image loader (pictures are loaded with Glide elsewhere in the app).
 */
public class GlideImageLoader implements ImageLoader {
}
