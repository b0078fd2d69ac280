/* Stand-in for the ansen OkHttp wrapper's Header (not served): the callers pass none. */
package com.ansen.http.net;

public class Header {
}
