// Stand-in for the unserved RxHttp library: a business error with a numeric code (ErrorInfo reads the code
// from getLocalizedMessage and the text from getMessage).
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public final class ParseException extends IOException {
    private final String errorCode;

    /**
     * The response is ignored here, unlike RxHttp, which keeps its request details.
     */
    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
