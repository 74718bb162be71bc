package com.galrinia.minecraftskinrender.models;

import java.io.Serializable;

/**
 * One skin: its counts, its skin (downImg) and render (showImg) drawables, its database position.
 */
public class FirebaseMVC implements Serializable {
    private final int downStr, viewStr, downImg, showImg, skinINT;

    public FirebaseMVC(int downStr, int viewStr, int downImg, int showImg, int skinINT) {
        this.downStr = downStr;
        this.viewStr = viewStr;
        this.downImg = downImg;
        this.showImg = showImg;
        this.skinINT = skinINT;
    }

    public int getDownStr() {
        return downStr;
    }

    public int getViewStr() {
        return viewStr;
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
