/*
 * Holds an event's integer type code, message text and two counters, and Lombok generates getters,
 * equals, hashCode and toString from every field.
 */
package com.teldano.app.utils.event;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class MessageEvent {
    private int type;
    private String message;
    private int nextNum;
    private int oldNum;
    private VideoBean mVideoBean;

    public MessageEvent() {
    }

    public MessageEvent(int type, String message, int nextNum, int oldNum) {
        this.type = type;
        this.message = message;
        this.nextNum = nextNum;
        this.oldNum = oldNum;
    }

    /**
     * The shorter constructors leave the omitted counters at 0, and no constructor assigns
     * mVideoBean, so equality with a fully built event also depends on those defaults.
     */
    public MessageEvent(int type, String message, int nextNum) {
        this.type = type;
        this.message = message;
        this.nextNum = nextNum;
    }

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class VideoBean {
        private String title;
        private String url;
        private String coverUrl;
        private int videoIdComp;
    }
}
