/*
 * A plain holder, filled field by field from one catalogue JSON entry by AppListResponseListener.
 * The pager and grid adapters and openStorePage then read it.
 */
package com.music.editor.audioeditor.model;

/** One promoted app from the promo service: its package, store link, banner, icon, title and text. */
public class AppAddDataList {
    /**
     * Compared with the running app's package to drop its own entry, and used for the web store
     * link.
     */
    private String package_name;
    /**
     * Opened first with ACTION_VIEW when the entry is tapped.
     */
    private String app_link;
    /**
     * Image shown on the pager pages.
     */
    private String native_banner;
    /**
     * Image shown in the grid rows.
     */
    private String native_icon;
    private String native_title;
    private String native_desc;

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getNative_banner() {
        return native_banner;
    }

    public void setNative_banner(String native_banner) {
        this.native_banner = native_banner;
    }

    public String getNative_icon() {
        return native_icon;
    }

    public void setNative_icon(String native_icon) {
        this.native_icon = native_icon;
    }

    public String getNative_title() {
        return native_title;
    }

    public void setNative_title(String native_title) {
        this.native_title = native_title;
    }

    public void setNative_desc(String native_desc) {
        this.native_desc = native_desc;
    }
}
