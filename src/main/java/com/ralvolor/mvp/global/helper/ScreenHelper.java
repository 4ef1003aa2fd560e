/*
 * Holds screen-adaptation constants: adaptation mode codes 0 to 2 and the design size of 375 by
 * 667.
 */
package com.ralvolor.mvp.global.helper;

/**
 * 用于屏幕适配的辅助类
 */
public interface ScreenHelper {
    /**
     * 需要适配方式
     */
    static final int DEFAULT = 0;
    static final int WIDTH = 1;
    static final int HEIGHT = 2;

    /**
     * 设计图的尺寸
     */
    int DESIGN_WIDTH = 375;
    int DESIGN_HEIGHT = 667;
}
