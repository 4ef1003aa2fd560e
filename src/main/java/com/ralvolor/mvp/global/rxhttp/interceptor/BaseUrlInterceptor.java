/*
 * Sends requests that carry a url_name header to another server, and passes every request on down
 * the chain. The header value picks a base address whose scheme, host and port replace those of
 * the request URL, while path and query stay. The header is removed first, so it never reaches the
 * network.
 */
package com.ralvolor.mvp.global.rxhttp.interceptor;

import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        List<String> headerValues = request.headers("url_name");
        // Only the first url_name value counts; an unknown value keeps the old address but still
        // loses the header.
        if (null != headerValues && headerValues.size() > 0) {
            //如果有这个header，先将配置的header删除，因此header仅用作app和okhttp之间使用
            builder.removeHeader("url_name");
            //匹配获得新的BaseUrl
            String headerValue = headerValues.get(0);
            HttpUrl newBaseUrl = null;
            if ("zhufu".equals(headerValue)) {
                String record = null;
                newBaseUrl = HttpUrl.parse(StringUtils.isEmpty(record) ? "https://service.example/" : record);
            } else if ("device_update".equals(headerValue)) {
                newBaseUrl = HttpUrl.parse("http://iot.example:6771/");
            } else {
                newBaseUrl = oldHttpUrl;
            }
            //用newBaseUrl的scheme、host、port替换原有url中的对应部分
            HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();
            //然后 将request的url替换为newUrl
            return chain.proceed(builder.url(newHttpUrl).build());
        }
        return chain.proceed(request);
    }
}
