// Stand-in for the unserved RxHttp library: builds parameterized types such as Response<T> or List<T>.
package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class ParameterizedTypeImpl {
    private ParameterizedTypeImpl() {
    }

    public static Type get(Type rawType, Type... actualTypeArguments) {
        return TypeToken.getParameterized(rawType, actualTypeArguments).getType();
    }
}
