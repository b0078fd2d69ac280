/* Stand-in for the ansen OkHttp wrapper's HttpConfig (not served): the settings HTTPCaller uses.
 * The proxy switch and the common fields are taken and not used: the one call made is a download. */
package com.ansen.http.entity;

public class HttpConfig {
    private boolean debug;
    private String tagName;

    public void setAgent(boolean agent) {
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void addCommonField(String key, String value) {
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTagName() {
        return tagName;
    }
}
