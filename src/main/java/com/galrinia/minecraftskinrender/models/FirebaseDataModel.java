package com.galrinia.minecraftskinrender.models;

import java.util.ArrayList;

/**
 * The skins read from the database, in the order MainActivity keeps them.
 */
public class FirebaseDataModel {
    private final ArrayList<FirebaseMVC> firebaseMVCArrayList = new ArrayList<>();

    public void AddDataToArrayList(String downSkin, String viewSkin, int downImg, int showImg, int skinINT) {
        firebaseMVCArrayList.add(new FirebaseMVC(Integer.parseInt(downSkin), Integer.parseInt(viewSkin), downImg, showImg, skinINT));
    }

    public ArrayList<FirebaseMVC> getFirebaseMVCArrayList() {
        return firebaseMVCArrayList;
    }
}
