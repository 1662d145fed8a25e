/*
 * Stand-in for Tiny's CompressEngine (com.zxy.android:tiny), which Maven Central does not serve: holds
 * the image source and chooses what the compression produces (here: a file).
 */
package com.zxy.tiny.core;

public class CompressEngine {

    private final Object source;

    public CompressEngine(Object source) {
        this.source = source;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(source);
    }
}
