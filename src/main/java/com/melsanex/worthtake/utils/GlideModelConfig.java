/*
 * Sets Glide's caches when Glide builds its instance. It uses a disk cache in the app's internal
 * cache directory, plus a memory cache and a bitmap pool each sized to an eighth of the heap
 * limit, and prefers RGB_565 decoding.
 */
package com.melsanex.worthtake.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class GlideModelConfig implements GlideModule {

    /**
     * e.g. a 256 MiB heap limit gives 32 MiB each to the memory cache and the bitmap pool.
     */
    int memorySize = (int) (Runtime.getRuntime().maxMemory()) /8;
    /**
     * 104857600 bytes is 100 × 1024 × 1024, i.e. 100 MiB.
     */
    int diskSize = 104857600;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskSize));
        builder.setMemoryCache(new LruResourceCache(memorySize));
        builder.setBitmapPool(new LruBitmapPool(memorySize));
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
