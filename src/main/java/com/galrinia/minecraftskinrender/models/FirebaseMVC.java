/*
 * Immutable record of one skin, Serializable so it can travel as an intent extra.
 */
package com.galrinia.minecraftskinrender.models;

import java.io.Serializable;

/**
 * One skin: its counts, its skin (downImg) and render (showImg) drawables, its database position.
 */
public class FirebaseMVC implements Serializable {
    /**
     * downImg and showImg are resource ids, and skinINT is the number SkinActivity pads into the
     * skin's database key. The counts are fixed at construction, so new counts need a new object.
     */
    private final int downloads, views, downImg, showImg, skinINT;

    public FirebaseMVC(int downloads, int views, int downImg, int showImg, int skinINT) {
        this.downloads = downloads;
        this.views = views;
        this.downImg = downImg;
        this.showImg = showImg;
        this.skinINT = skinINT;
    }

    public int getDownloads() {
        return downloads;
    }

    public int getViews() {
        return views;
    }

    public int getDownImg() {
        return downImg;
    }

    public int getShowImg() {
        return showImg;
    }

    public int getSkinINT() {
        return skinINT;
    }
}
