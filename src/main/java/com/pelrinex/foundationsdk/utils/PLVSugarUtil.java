/*
 * Holds a single-method callback type that takes one value and returns nothing.
 */
package com.pelrinex.foundationsdk.utils;

/**
 * 语法糖工具
 */
public class PLVSugarUtil {

    /**
     * 接收一个元素，无返回值，供 Java 调用方使用
     */
    public interface Consumer<T> {
        void accept(T t);
    }
}
