// Stand-in for the Aliyun player demo module (never an artifact): play parameters shared with the player view.
package com.aliyun.vodplayerview.constants;

public class PlayParameter {
    public static String PLAY_PARAM_TYPE = "localSource";
}
