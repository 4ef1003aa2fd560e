/*
 * Adds the token stored under key_token in the default SPUtils store to each outgoing request as
 * an Authorization header, sent as stored with no prefix.
 */
package com.ralvolor.mvp.global.rxhttp.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private static volatile long SESSION_KEY_REFRESH_TIME;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request realRequest = chain.request();
        String token = SPUtils.getInstance().getString("key_token");
        //如果token为空，继续执行原请求
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(realRequest);
        }
        //将token添加到原请求中
        Request.Builder builder = realRequest
                .newBuilder()
                .addHeader("Authorization", token);
        // addHeader appends rather than replaces, so a request that already has Authorization goes
        // out with two values.
        return chain.proceed(builder.build());
    }
}
