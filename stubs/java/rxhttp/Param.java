// Stand-in for RxHttp's request Param (unserved library): what setOnParamAssembly callers use, add(key, value).
package rxhttp;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Param {
    final String method;
    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    Param(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Param add(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
