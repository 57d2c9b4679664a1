/*
 * Process-wide mutable value that starts empty; readers see whatever was last assigned.
 */
package com.norsarix.library.http;

/**
 * Session of the logged-in user, sent as the "sessionId" header.
 */
public class HttpHelper {
    public static String sessionId = "";
}
