/*
 * Immutable pair of a movie's absolute path, used to open, share and delete it, and its file name
 * for display.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

/** One saved movie. */
public class ObjectVideo {
    private final String pathFile;
    private final String name;

    public ObjectVideo(String pathFile, String name) {
        this.pathFile = pathFile;
        this.name = name;
    }

    public String getPathFile() {
        return pathFile;
    }

    public String getName() {
        return name;
    }
}
