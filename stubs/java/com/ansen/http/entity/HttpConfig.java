/* Stand-in for the ansen OkHttp wrapper's HttpConfig (not served): the settings HTTPCaller uses. */
package com.ansen.http.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpConfig {
    private boolean agent;
    private boolean debug;
    private String tagName;
    private final Map<String, String> commonField = new LinkedHashMap<>();

    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void addCommonField(String key, String value) {
        commonField.put(key, value);
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTagName() {
        return tagName;
    }
}
