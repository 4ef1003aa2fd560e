/*
 * Configures the OkHttpClient that RxHttp uses for every request; it is meant to run once at app
 * start. It adds cookie persistence in the external cache directory, 60-second connect, read and
 * write timeouts, and three interceptors. It also turns debug off and adds a fixed corpNo
 * parameter to every request.
 */
package com.ralvolor.mvp.global.rxhttp;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.mvp.global.rxhttp.interceptor.BaseUrlInterceptor;
import com.ralvolor.mvp.global.rxhttp.interceptor.TokenInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cookie.CookieStore;

public class RxHttpManager {
    public static void init(Application application) {
        File sdcache = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Interceptors see the request in the order they are added: token, base URL, then the
        // anonymous one. The response returns in reverse order, so the token-capturing interceptor
        // handles it first.
        RxHttpPlugins.init(new OkHttpClient.Builder()
                .cookieJar(new CookieStore(sdcache)) //保持cookie状态
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(new Interceptor() {
                    // 响应头中带有新 token 时保存下来
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        okhttp3.Response response=chain.proceed(chain.request());
                        String token=response.header("Authorization");
                        // Any response carrying an Authorization header replaces "key_token". That
                        // is the same value AppHelper's login checks read and ClearUserData
                        // blanks.
                        if (!TextUtils.isEmpty(token)){
                            SPUtils.getInstance().put("key_token",token);
                            LogUtils.e("token updated");
                        }
                        return response;
                    }

                })
                .build())
                .setDebug(false)
                .setOnParamAssembly(param -> param.add("corpNo", "CO1524100773815"));
    }
}
