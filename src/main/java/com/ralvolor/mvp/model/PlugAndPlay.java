/*
 * Holds one text value that starts as an empty string rather than null.
 */
package com.ralvolor.mvp.model;

public class PlugAndPlay {

    String plugAndPlay="";

    public String getPlugAndPlay() {
        return plugAndPlay;
    }

    public void setPlugAndPlay(String plugAndPlay) {
        this.plugAndPlay = plugAndPlay;
    }
}
