/*
 * Stand-in for KeepOriginal of the Huawei ML SDK (com.huawei.hms.mlsdk), not served on Maven Central:
 * the marker that keeps a class, method or field unrenamed by the SDK's obfuscation. It has no members.
 */
package com.huawei.hms.ml.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepOriginal {
}
