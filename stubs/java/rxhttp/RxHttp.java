// Stand-in for the unserved RxHttp library (and the class its compiler generates for the app's "Response" parser):
// request builders sent through the OkHttpClient given to RxHttpPlugins.init, results as cold Observables on io().
package rxhttp;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvolor.mvp.global.rxhttp.ResponseParser;
import com.ralvolor.mvp.global.rxhttp.Url;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.AbstractParser;

public class RxHttp {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final Param param;
    private final Headers.Builder headers = new Headers.Builder();

    private RxHttp(String method, String url, Object... formatArgs) {
        if (formatArgs != null && formatArgs.length > 0) url = String.format(url, formatArgs);
        param = new Param(method, resolve(url));
    }

    public static RxHttp get(String url, Object... formatArgs) {
        return new RxHttp("GET", url, formatArgs);
    }

    public static RxHttp postJson(String url, Object... formatArgs) {
        return new RxHttp("POST_JSON", url, formatArgs);
    }

    public static RxHttp postForm(String url, Object... formatArgs) {
        return new RxHttp("POST_FORM", url, formatArgs);
    }

    public static RxHttp deleteForm(String url, Object... formatArgs) {
        return new RxHttp("DELETE_FORM", url, formatArgs);
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttp addAll(JsonObject jsonObject) {
        for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) param.add(e.getKey(), e.getValue());
        return this;
    }

    /** A "name:value" line. */
    public RxHttp addHeader(String line) {
        headers.add(line);
        return this;
    }

    public <T> Observable<T> asResponse(Class<T> tType) {
        return asParser(new ResponseParser<T>(tType));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> tType) {
        Type tTypeList = ParameterizedTypeImpl.get(List.class, tType);
        return asParser(new ResponseParser<List<T>>(tTypeList));
    }

    public Observable<String> asString() {
        return asParser(new AbstractParser<String>(String.class) {
            @Override
            public String onParse(Response response) throws IOException {
                return convert(response, String.class);
            }
        });
    }

    /** Cold: each subscription sends the request; disposing cancels the call, and a late error is dropped. */
    private <T> Observable<T> asParser(AbstractParser<T> parser) {
        return Observable.<T>create(emitter -> {
            try {
                Call call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest(RxHttpPlugins.onParamAssembly(param)));
                emitter.setCancellable(call::cancel);
                T result = parse(call, parser);
                if (result == null) throw new NullPointerException("the parser returned null");
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private <T> T parse(Call call, AbstractParser<T> parser) throws IOException {
        Response raw = call.execute();
        MediaType type;
        byte[] bytes;
        try (ResponseBody body = raw.body()) {
            type = body.contentType();
            bytes = body.bytes();
        }
        // The body is kept in memory so the app's parser may read it more than once.
        Response response = raw.newBuilder().body(new BytesBody(type, bytes)).build();
        if (RxHttpPlugins.isDebug()) {
            Request request = raw.request();
            Log.d("RxHttp", request.method() + " " + request.url() + " -> " + response.code() + " " + response.body().string());
        }
        if (!response.isSuccessful()) throw new HttpStatusCodeException(response, response.body().string());
        return parser.onParse(response);
    }

    private Request buildRequest(Param p) {
        Request.Builder builder = new Request.Builder().headers(headers.build());
        switch (p.method) {
            case "GET": {
                HttpUrl.Builder url = HttpUrl.get(p.url).newBuilder();
                for (Map.Entry<String, Object> e : p.params.entrySet()) {
                    String v = text(e.getValue());
                    if (v != null) url.addQueryParameter(e.getKey(), v);
                }
                return builder.url(url.build()).get().build();
            }
            case "POST_JSON": {
                JsonObject json = new JsonObject();
                for (Map.Entry<String, Object> e : p.params.entrySet()) {
                    Object v = e.getValue();
                    json.add(e.getKey(), v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
                }
                return builder.url(p.url).post(RequestBody.create(GSON.toJson(json), JSON)).build();
            }
            default: {
                // A File value makes the form multipart: an existing file goes as a file part, another as no part.
                if (p.params.values().stream().anyMatch(v -> v instanceof File)) {
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (Map.Entry<String, Object> e : p.params.entrySet()) {
                        Object v = e.getValue();
                        String t = text(v);
                        if (v instanceof File) {
                            File file = (File) v;
                            if (file.isFile()) {
                                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, null));
                            }
                        } else if (t != null) {
                            multipart.addFormDataPart(e.getKey(), t);
                        }
                    }
                    return builder.url(p.url).post(multipart.build()).build();
                }
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : p.params.entrySet()) {
                    String v = text(e.getValue());
                    if (v != null) form.add(e.getKey(), v);
                }
                FormBody body = form.build();
                builder.url(p.url);
                return ("DELETE_FORM".equals(p.method) ? builder.delete(body) : builder.post(body)).build();
            }
        }
    }

    private static String text(Object value) {
        if (value == null) return null;
        if (value instanceof JsonElement) {
            JsonElement e = (JsonElement) value;
            if (e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return String.valueOf(value);
    }

    private static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        String domain = Url.baseUrl;
        if (domain.endsWith("/") && url.startsWith("/")) return domain + url.substring(1);
        if (!domain.endsWith("/") && !url.startsWith("/")) return domain + "/" + url;
        return domain + url;
    }

    private static final class BytesBody extends ResponseBody {
        private final MediaType type;
        private final byte[] bytes;

        BytesBody(MediaType type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return bytes.length;
        }

        @Override
        public BufferedSource source() {
            // Each call gives a fresh buffer over the kept bytes, so string() works more than once
            // on this body, unlike an OkHttp network response body, which can be read only once.
            return new Buffer().write(bytes);
        }
    }
}
