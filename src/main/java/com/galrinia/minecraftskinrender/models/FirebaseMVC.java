package com.galrinia.minecraftskinrender.models;

/**
 * One skin: its download and view counts, its skin (downImg) and render (showImg) drawables and its
 * position in the database (skinINT).
 */
public class FirebaseMVC {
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

    public int getShowImg() {
        return showImg;
    }
}
