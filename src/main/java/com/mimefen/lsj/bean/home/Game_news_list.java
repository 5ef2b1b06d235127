/*
 * Holds one news entry from HomeBean's game_news_list as eight String fields whose public
 * accessors store and return values unchanged. game_news_watch is text like the rest, so nothing
 * here counts or parses it, and any field left unset reads null.
 */
package com.mimefen.lsj.bean.home;

import java.io.Serializable;

/**
 * Serializable, so a HomeBean holding a list of these can be serialized as a whole when the List
 * implementation it holds is serializable too.
 */
public class Game_news_list implements Serializable {
    private String game_news_id;
    private String game_news_title;
    private String game_news_content;
    private String game_news_watch;
    private String game_news_images_url;
    private String game_news_url;
    private String game_news_pattern;

    public String getGame_news_watch() {
        return game_news_watch;
    }

    public void setGame_news_watch(String game_news_watch) {
        this.game_news_watch = game_news_watch;
    }

    /**
     * Declared after the game_news_watch accessors; its place among the members changes nothing,
     * and it defaults to null like the other fields.
     */
    private String game_news_type;

    public void setGame_news_id(String game_news_id) {
        this.game_news_id = game_news_id;
    }

    public String getGame_news_id() {
        return game_news_id;
    }

    public void setGame_news_title(String game_news_title) {
        this.game_news_title = game_news_title;
    }

    public String getGame_news_title() {
        return game_news_title;
    }

    public void setGame_news_content(String game_news_content) {
        this.game_news_content = game_news_content;
    }

    public String getGame_news_content() {
        return game_news_content;
    }

    public void setGame_news_images_url(String game_news_images_url) {
        this.game_news_images_url = game_news_images_url;
    }

    public String getGame_news_images_url() {
        return game_news_images_url;
    }

    public void setGame_news_url(String game_news_url) {
        this.game_news_url = game_news_url;
    }

    public String getGame_news_url() {
        return game_news_url;
    }

    public void setGame_news_pattern(String game_news_pattern) {
        this.game_news_pattern = game_news_pattern;
    }

    public String getGame_news_pattern() {
        return game_news_pattern;
    }

    public void setGame_news_type(String game_news_type) {
        this.game_news_type = game_news_type;
    }

    public String getGame_news_type() {
        return game_news_type;
    }
}
