package com.velravex.kiswahilikcserevisionform1_4;

/**
 * One card or list row: its title and the drawable or colour resource shown beside it.
 */
public class KisModel {
    private String Name;
    private int ImgId;

    public KisModel(String name, int imgId) {
        Name = name;
        ImgId = imgId;
    }

    public String getName() {
        return Name;
    }

    public int getImgId() {
        return ImgId;
    }
}
