/*
 * Immutable holder of one description string, set in the constructor.
 */
package com.soldevex.starlive.news;

/**
 * One paragraph of a news article, as HTML.
 */
public class HomeDetailsNewsModel {

    private final String desc;

    public HomeDetailsNewsModel(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
