/* Stand-in for the REST client's builder: an interface whose methods carry @f_2 becomes calls on a base URL. */
package ec;

import ic.f_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

public class ApiFactory {

    public static <T> T create(String baseUrl, Class<T> api) {
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (proxy, method, args) -> new b_2<>(baseUrl + method.getAnnotation(f_2.class).value(),
                        ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0])));
    }
}
