/*
 * Holds one tutorial's title, video URL and thumbnail URL; they are set only in the constructor
 * and there are no setters, so an instance never changes.
 */
package com.evrofen.pumpmanager;

/**
 * One help tutorial: its title, video URL and thumbnail URL.
 */
public class VideoModel {
    private String title;
    private String videoUrl;
    private String thumbnailUrl;

    public VideoModel(String title, String videoUrl, String thumbnailUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
