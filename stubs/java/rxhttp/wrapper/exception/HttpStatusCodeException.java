// Stand-in for the unserved RxHttp library: a non-2xx HTTP status (also thrown by the app's ResponseParser).
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public final class HttpStatusCodeException extends IOException {
    private final int statusCode;

    /**
     * The result argument is dropped here, unlike RxHttp, whose exception keeps it for getResult.
     */
    public HttpStatusCodeException(Response response, String result) {
        super(response.message());
        this.statusCode = response.code();
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The status code, e.g. "416" (ErrorInfo compares it). */
    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}
