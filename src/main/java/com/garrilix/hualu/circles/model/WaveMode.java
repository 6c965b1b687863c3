/*
 * Names two wave display modes: up-down, and left-right scrolling.
 */
package com.garrilix.hualu.circles.model;

public enum WaveMode {
    UP_DOWN,    // 上下波动模式(默认)
    LEFT_RIGHT; // 左右波动模式,声波会在ScrollView中滚动
}
