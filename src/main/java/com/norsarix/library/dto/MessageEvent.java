/*
 * Immutable value; a receiver reads the code, text and id through the getters.
 */
package com.norsarix.library.dto;

/**
 * EventBus message between screens: a code, a text and, for some codes, an id.
 */
public class MessageEvent {
    private int code;
    private String message;
    /**
     * Stays 0 unless the three-argument constructor sets it.
     */
    private long gameId;

    public MessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public MessageEvent(int code, String message, long gameId) {
        this(code, message);
        this.gameId = gameId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getGameId() {
        return gameId;
    }
}
