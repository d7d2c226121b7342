package http;

/**
 * Stand-in for a Crashlytics network internal (not served by any registry): a response's body and
 * status code.
 */
public final class HttpResponse {
    public final String body;
    public final int code;

    public HttpResponse(String body, int code) {
        this.body = body;
        this.code = code;
    }
}
