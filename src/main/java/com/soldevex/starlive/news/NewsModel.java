/*
 * Immutable item: the five strings are set once in the constructor and only read after that.
 * pubdate is kept as text like the others, not as a date.
 */
package com.soldevex.starlive.news;

/**
 * One news item of the news list.
 */
public class NewsModel {

    private final String title, description, image, guid, pubdate;

    /**
     * The arguments go in the order title, description, image, guid, pubdate; swapping two of them
     * still compiles without any warning.
     */
    public NewsModel(String title, String description, String image, String guid, String pubdate) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.guid = guid;
        this.pubdate = pubdate;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getGuid() {
        return guid;
    }

    public String getPubdate() {
        return pubdate;
    }
}
