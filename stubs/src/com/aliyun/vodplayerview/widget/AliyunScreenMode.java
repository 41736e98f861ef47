// Stand-in for the Aliyun player demo module (never an artifact): the player view's screen modes.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
