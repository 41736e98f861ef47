/*
 * Holds eight share-related String values, each read and written through a plain getter and setter
 * with no checks, so every field is null until set.
 */
package com.teldano.app.bean;

public class ShareBean {

    /**
     * sharedType and sharedId are kept as text, so any numeric meaning is up to callers.
     */
    private String sharedType;
    private String userid;
    /**
     * strDest and shareDest are separate fields with separate accessors, and setting one does not
     * change the other.
     */
    private String strDest;
    private String sharedId;
    private String shareDest;
    private String shareImg;
    private String shareTitle;
    private String shareContent;

    public String getSharedType() {
        return sharedType;
    }

    public void setSharedType(String sharedType) {
        this.sharedType = sharedType;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStrDest() {
        return strDest;
    }

    public void setStrDest(String strDest) {
        this.strDest = strDest;
    }

    public String getSharedId() {
        return sharedId;
    }

    public void setSharedId(String sharedId) {
        this.sharedId = sharedId;
    }

    public String getShareDest() {
        return shareDest;
    }

    public void setShareDest(String shareDest) {
        this.shareDest = shareDest;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
