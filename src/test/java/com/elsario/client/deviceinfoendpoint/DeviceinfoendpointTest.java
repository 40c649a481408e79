/*
 * Runs the client against a mock HTTP transport. A request built from the client's Builder must
 * send the common query parameters to the root URL plus service path plus its own path, and its
 * JSON answer must parse into MessageData, including the nested Key. A second test checks that the
 * timestamp is written and read as a quoted JSON string.
 */
package com.elsario.client.deviceinfoendpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elsario.client.messageEndpoint.model.MessageData;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.json.Json;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.testing.http.MockHttpTransport;
import com.google.api.client.testing.http.MockLowLevelHttpRequest;
import com.google.api.client.testing.http.MockLowLevelHttpResponse;

import java.io.IOException;

import org.junit.Test;

public class DeviceinfoendpointTest {

    /** A request as a caller of the client writes one. */
    static class GetMessage extends DeviceinfoendpointRequest<MessageData> {
        GetMessage(Deviceinfoendpoint client) {
            // A GET with no content; the answer parses into MessageData.
            super(client, "GET", "messages/7", null, MessageData.class);
        }
    }

    @Test
    public void aRequestSendsTheCommonParametersAndParsesTheAnswer() throws IOException {
        final StringBuilder sent = new StringBuilder();
        // Records the method and full URL of the one request and answers it with a fixed JSON
        // body.
        MockHttpTransport transport = new MockHttpTransport() {
            @Override
            public LowLevelHttpRequest buildRequest(String method, String url) {
                sent.append(method).append(' ').append(url);
                return new MockLowLevelHttpRequest().setResponse(new MockLowLevelHttpResponse()
                        .setContentType(Json.MEDIA_TYPE)
                        .setContent("{\"message\":\"hi\",\"timestamp\":\"42\",\"key\":{\"kind\":\"MessageData\"}}"));
            }
        };
        // The Builder starts from DEFAULT_ROOT_URL; setRootUrl replaces it before build.
        Deviceinfoendpoint.Builder builder = new Deviceinfoendpoint.Builder(transport,
                GsonFactory.getDefaultInstance(), null);
        assertEquals(Deviceinfoendpoint.DEFAULT_ROOT_URL, builder.getRootUrl());
        builder.setRootUrl("http://localhost:9090/_ah/api/");

        // Each setter adds its own query parameter: key, fields, oauth_token and prettyPrint.
        MessageData data = new GetMessage(builder.build()).setKey("k").setFields("message")
                .setOauthToken("t").setPrettyPrint(false).execute();

        String url = sent.toString();
        assertTrue(url, url.startsWith("GET http://localhost:9090/_ah/api/deviceinfoendpoint/v1/messages/7?"));
        for (String parameter : new String[] { "key=k", "fields=message", "oauth_token=t", "prettyPrint=false" }) {
            assertTrue(url, url.contains(parameter));
        }
        assertEquals("hi", data.getMessage());
        // The JSON string "42" becomes the Long 42.
        assertEquals(Long.valueOf(42), data.getTimestamp());
        // kind has no declared field in Key, so it is read from the generic map.
        assertEquals("MessageData", data.getKey().get("kind"));
    }

    @Test
    public void theMessageTimestampTravelsAsAJsonString() throws IOException {
        GsonFactory json = GsonFactory.getDefaultInstance();
        String written = json.toString(new MessageData().setMessage("m").setTimestamp(1234567890123L));
        // 1234567890123 is written in quotes as "1234567890123" and read back as the same Long.
        assertTrue(written, written.contains("\"timestamp\":\"1234567890123\""));
        assertEquals(Long.valueOf(1234567890123L), json.fromString(written, MessageData.class).getTimestamp());
    }
}
