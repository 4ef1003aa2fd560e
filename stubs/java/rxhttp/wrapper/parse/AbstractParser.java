// Stand-in for the unserved RxHttp library: the parser base the app's ResponseParser extends.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class AbstractParser<T> {
    private static final Gson GSON = new Gson();

    protected Type mType;

    /** For anonymous subclasses: T is read from the generic superclass. */
    protected AbstractParser() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    /** The body as a String for String.class, otherwise parsed with Gson. */
    @SuppressWarnings("unchecked")
    public <R> R convert(Response response, Type type) throws IOException {
        // This stub always uses a plain Gson, while RxHttp uses the converter configured for the
        // request.
        String body = response.body().string();
        if (type == String.class) return (R) body;
        return GSON.fromJson(body, type);
    }
}
