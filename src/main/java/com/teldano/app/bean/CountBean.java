/*
 * Mutable holder of three int counters exposed through plain getters and setters; each counter
 * reads zero until its setter is called.
 */
package com.teldano.app.bean;

public class CountBean {

    private int ping;
    private int liu;
    private int id;

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public int getLiu() {
        return liu;
    }

    public void setLiu(int liu) {
        this.liu = liu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
