/*
 * A mutable data holder: every field is private with a getter, and each field except darkTheme
 * also has a setter, so darkTheme stays false unless something sets the field directly.
 */
package vch.qqf.common.dto;

import java.util.Map;

/**
 * The config of one tab or module: its name (the module it takes), title, url, ext map, tab
 * colours and images, and whether its page is dark.
 */
public class QfqModuleConfig {

    private String name;
    private String title;
    private String url;
    /**
     * ext is stored and returned by reference, so changes made through the map from getExt show up
     * in this config.
     */
    private Map<String, Object> ext;
    /**
     * Colours and images are kept as raw strings; nothing here checks or parses them, so a bad
     * value only fails where it is used.
     */
    private String normalColor;
    private String selectedColor;
    private String normalImg;
    private String selectedImg;
    private boolean darkTheme;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public void setNormalImg(String normalImg) {
        this.normalImg = normalImg;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public void setSelectedImg(String selectedImg) {
        this.selectedImg = selectedImg;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }
}
