// Stand-in for the yanzhenjie Kalle HTTP client: only its global config with the default headers
// map, which the app edits; only the members this app calls.
package com.yanzhenjie.kalle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Kalle {

    private static final Config CONFIG = new Config();

    private Kalle() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static final class Config {
        private final Map<String, String> headers = Collections.synchronizedMap(new LinkedHashMap<>());

        /** The headers sent with every request, by name; editable. */
        public Map<String, String> getHeaders() {
            return headers;
        }
    }
}
