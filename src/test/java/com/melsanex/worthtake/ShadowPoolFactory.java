package com.melsanex.worthtake;

import com.facebook.imagepipeline.memory.MemoryChunkPool;
import com.facebook.imagepipeline.memory.PoolFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's side of Fresco's memory chunks: the default NativeMemoryChunk needs
 * libimagepipeline.so, which the JVM can't load, so Fresco gets its pure-Java ByteBuffer chunks.
 */
@Implements(PoolFactory.class)
public class ShadowPoolFactory {
    @RealObject
    private PoolFactory real;

    @Implementation
    protected MemoryChunkPool getMemoryChunkPool(int memoryChunkType) {
        return real.getBufferMemoryChunkPool();
    }
}
