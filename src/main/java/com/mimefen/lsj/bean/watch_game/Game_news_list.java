/*
 * One news entry made of string id, title, content, image, link, pattern and type fields plus an
 * int watch counter, each reachable only through its own setter and getter pair. Unlike the
 * room_password beans it does not implement Serializable, so as it stands it cannot be passed as a
 * Serializable extra or written out by Java serialization.
 */
package com.mimefen.lsj.bean.watch_game;

public class Game_news_list {

    private String game_news_id;
    private String game_news_title;
    private String game_news_content;
    private String game_news_images_url;
    private String game_news_url;
    /**
     * Pattern and type are free-form strings; nothing here limits them to a fixed set of values or
     * checks them for null.
     */
    private String game_news_pattern;
    private String game_news_type;
    /**
     * The only numeric field: it starts at 0 and keeps whatever the setter is given, negative
     * values included.
     */
    private int game_news_watch;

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

    public void setGame_news_watch(int game_news_watch) {
        this.game_news_watch = game_news_watch;
    }

    public int getGame_news_watch() {
        return game_news_watch;
    }
}
