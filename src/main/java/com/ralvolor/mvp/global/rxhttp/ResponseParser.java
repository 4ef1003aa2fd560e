/*
 * Parses response bodies wrapped in Response, which holds a status, a message and data, and
 * returns only the data for the requested type mType. Any status other than 200 becomes a
 * ParseException carrying the status and message, which ErrorInfo later unpacks. Missing data is
 * replaced by a default: the message for String, an empty list for List, or a no-arg instance for
 * a plain class.
 */
package com.ralvolor.mvp.global.rxhttp;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponseParser<T> extends AbstractParser<T> {

    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        //1. 拿到 第一层响应数据的 泛型类型（带 code、msg 等字段）
        //final：代表着 修饰后 不可改变
        final Type mTypereal = ParameterizedTypeImpl.get(Response.class, mType); //获取第一层的泛型类型
        //2. 使用Converter，解析数据
        Response<T> info = (Response<T>) convert(response, mTypereal);

        //T 就是数据
        T data = info.getData();

        // Runs before the status check, so a String request with no data returns the server
        // message.
        if (data == null && mType == String.class) {   //如果泛型类型 为String
            data = (T) info.getMessge();
        }

        if (info.getStatus() != 200) {
            LogUtils.d("responseerror" + info.getStatus()+"///" + response.toString()+"///" +info.getMessge());
            // The status goes first as a string because ErrorInfo parses it back as the error
            // code.
            throw new ParseException(String.valueOf(info.getStatus()), info.getMessge(), response);
        }


        // Other parameterized types, such as a Map, are not filled and return null. A class
        // without an accessible no-arg constructor also returns null after its stack trace is
        // printed.
        if (data == null && mType instanceof ParameterizedType && ((ParameterizedType) mType).getRawType() == List.class) {
            data = (T) new ArrayList<>();
        } else if (data == null && mType instanceof Class) {
            try {
                data = ((Class<T>) mType).newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return data;
    }
}
