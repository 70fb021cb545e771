/*
 * Mutable holder of a file's name, path, size, duration and selection flag. Every field stays null
 * or false until it is set.
 */
package com.welronia.senddataanywhere.Model;

/**
 * One file in a list. isselected mirrors whether its path is in PhotosActivity.listofimg.
 */
public class GalleryModel {
    String name;
    String path;
    /**
     * Size and duration are held as text. AudiogetAdapter shows the path instead when size is
     * null.
     */
    String size;
    String duration;
    boolean isselected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }
}
