// Stand-in for the UCP push SDK's Retrofit setup: JSON bodies through Gson, against GlobalConstants.base_URL.
package com.zaltatec.studio.sdk.interfacesToSDK.remote;

import com.google.gson.Gson;
import com.zaltatec.studio.sdk.utilities.GlobalConstants;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiUtils {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private ApiUtils() {}

    private static final class GsonConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return value -> RequestBody.create(gson.toJson(value, type), JSON);
        }
    }

    private static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(GlobalConstants.base_URL)
                .addConverterFactory(new GsonConverterFactory())
                .build();
    }

    public static APIServiceToken getAPIServiceToken() {
        return retrofit().create(APIServiceToken.class);
    }

    public static APIServiceTokenDelete getAPIServiceTokenDelete() {
        return retrofit().create(APIServiceTokenDelete.class);
    }

    public static APIServiceStatus getAPIServiceStatus() {
        return retrofit().create(APIServiceStatus.class);
    }
}
