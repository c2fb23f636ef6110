/*
 * Holds one revision item's title, which RevisionAdapter shows in each row and sends on as Name.
 */
package com.velravex.kiswahilikcserevisionform1_4;

public class RevisionModel {
    private String NameTitle;

    public RevisionModel(String nameTitle) {
        NameTitle = nameTitle;
    }

    public String getNameTitle() {
        return NameTitle;
    }

    public void setNameTitle(String nameTitle) {
        NameTitle = nameTitle;
    }
}
