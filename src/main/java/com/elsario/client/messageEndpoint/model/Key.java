/*
 * Declares no fields, so members such as kind stay in GenericJson's map; set and clone only narrow
 * their return type to Key.
 */
package com.elsario.client.messageEndpoint.model;

import com.google.api.client.json.GenericJson;

/**
 * The datastore key of a {@link MessageData}; its JSON members stay in the generic map.
 */
public final class Key extends GenericJson {

    @Override
    public Key set(String fieldName, Object value) {
        return (Key) super.set(fieldName, value);
    }

    @Override
    public Key clone() {
        return (Key) super.clone();
    }
}
