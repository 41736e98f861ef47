// Stand-in for the Aliyun player SDK (not served): kinds of player info.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown, BufferedPosition, CurrentPosition
}
