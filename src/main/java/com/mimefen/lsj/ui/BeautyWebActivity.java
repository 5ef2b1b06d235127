/*
 * Returning a fixed title stops WebViewActivity from installing its title-tracking
 * WebChromeClient.
 */
package com.mimefen.lsj.ui;

/**
 * 助教的相册网页：打开 extra "url"，标题为"相册"
 */
public class BeautyWebActivity extends WebViewActivity {

    @Override
    protected String getFixedTitle() {
        return "相册";
    }
}
