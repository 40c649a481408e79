/*
 * Holds one message record (a key, the message text and a timestamp) as a JSON-mapped object that
 * the Google API client fills and writes through its @Key fields, with setters returning the same
 * instance for chaining.
 */
package com.elsario.client.messageEndpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class MessageData extends GenericJson {
    @com.google.api.client.util.Key
    private com.elsario.client.messageEndpoint.model.Key key;

    @com.google.api.client.util.Key
    private String message;

    @JsonString
    @com.google.api.client.util.Key
    private java.lang.Long timestamp;
    public com.elsario.client.messageEndpoint.model.Key getKey() {
        return key;
    }

    public MessageData setKey(com.elsario.client.messageEndpoint.model.Key key) {
        this.key = key;
        return this;
    }
    public String getMessage() {
        return message;
    }

    public MessageData setMessage(String message) {
        this.message = message;
        return this;
    }
    public java.lang.Long getTimestamp() {
        return timestamp;
    }

    public MessageData setTimestamp(java.lang.Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
    /**
     * Narrows the return type so generic field writes keep chaining on MessageData.
     */
    @Override
    public MessageData set(String fieldName, Object value) {
        return (MessageData) super.set(fieldName, value);
    }

    /**
     * Casts the inherited copy back, since clone keeps the runtime class.
     */
    @Override
    public MessageData clone() {
        return (MessageData) super.clone();
    }
}
