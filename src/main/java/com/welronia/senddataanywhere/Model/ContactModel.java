package com.welronia.senddataanywhere.Model;

/**
 * One document in the documents tab; uri holds the file's path.
 */
public class ContactModel {
    String uri;
    boolean isselected;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }
}
