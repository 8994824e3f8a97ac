package com.services.pelsato.complainMessage;

/**
 * A chat message of a complaint thread: the text shown in a message bubble.
 */
public class UserMessage extends BaseMessage {
    private String message;

    public UserMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
