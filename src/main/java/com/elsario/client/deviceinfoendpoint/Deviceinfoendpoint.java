/*
 * A Google API JSON client whose requests go to the root URL, then the service path, then each
 * request's own path. Clients are made only through the nested Builder.
 */
package com.elsario.client.deviceinfoendpoint;

/**
 * Deviceinfoendpoint client, on which every {@link DeviceinfoendpointRequest} runs.
 */
public class Deviceinfoendpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  /** The backend's local development server; the Builder's setRootUrl points the client elsewhere. */
  public static final String DEFAULT_ROOT_URL = "http://localhost:8080/_ah/api/";

  public static final String DEFAULT_SERVICE_PATH = "deviceinfoendpoint/v1/";

  /**
   * Package-private, so clients come only from Builder.build().
   */
  Deviceinfoendpoint(Builder builder) {
    super(builder);
  }

  /** Builder for {@link Deviceinfoendpoint}. */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    public Builder(com.google.api.client.http.HttpTransport transport,
        com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The final false turns off the legacy data wrapper, so responses parse as plain JSON
      // objects.
      super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
    }

    @Override
    public Deviceinfoendpoint build() {
      return new Deviceinfoendpoint(this);
    }
  }

}
