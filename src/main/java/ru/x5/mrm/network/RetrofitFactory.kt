package ru.x5.mrm.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object RetrofitFactory {
    /**
     * Создает экземпляр [Retrofit]. Все входные параметры создаются клиентом и передаются в метод.
     * @param url базовый url для запросов.
     * @param timeoutInSec таймауты запросов.
     * @param converterFactory [Converter.Factory] для сериализации и десереализации.
     * @param networkErrorHandler [NetworkErrorHandler] для обработки ошибок сети.
     * @param httpClientOptions цепочка изменений [OkHttpClient.Builder].
     * @param interceptors цепочка перехватчиков запросов, которые добавляются в [OkHttpClient.Builder].
     */
    fun create(
        url: String,
        timeoutInSec: Long,
        converterFactory: Converter.Factory?,
        networkErrorHandler: NetworkErrorHandler?,
        httpClientOptions: ((OkHttpClient.Builder.() -> Unit))?,
        vararg interceptors: Interceptor,
    ): Retrofit {
        val client = createClient(httpClientOptions, timeoutInSec, *interceptors)
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addCallAdapterFactory(CallAdapterFactory(networkErrorHandler))
            .apply {
                // Without converterFactory, only Retrofit's built-in converters are available.
                converterFactory?.let { addConverterFactory(it) }
            }
            .build()
    }

    /**
     * Создает экземпляр [Retrofit]. Все входные параметры создаются клиентом и передаются в метод.
     * @param urlProvider поставщик базового url для запросов.
     * @param timeoutInSec таймауты запросов.
     * @param converterFactory [Converter.Factory] для сериализации и десереализации.
     * @param networkErrorHandler [NetworkErrorHandler] для обработки ошибок сети.
     * @param httpClientOptions цепочка изменений [OkHttpClient.Builder].
     * @param interceptors цепочка перехватчиков запросов, которые добавляются в [OkHttpClient.Builder].
     */
    fun create(
        urlProvider: () -> String,
        timeoutInSec: Long,
        converterFactory: Converter.Factory?,
        networkErrorHandler: NetworkErrorHandler?,
        httpClientOptions: ((OkHttpClient.Builder.() -> Unit))?,
        vararg interceptors: Interceptor,
    ): Retrofit {
        // BaseUrlInterceptor is added first, so the caller's interceptors see the request after it
        // has run.
        val client = createClient(httpClientOptions, timeoutInSec, BaseUrlInterceptor(urlProvider), *interceptors)
        return Retrofit.Builder()
            // Заглушка: реальный базовый url подставляет BaseUrlInterceptor
            .baseUrl("http://*/")
            .client(client)
            .addCallAdapterFactory(CallAdapterFactory(networkErrorHandler))
            .apply {
                converterFactory?.let { addConverterFactory(it) }
            }
            .build()
    }

    /**
     * Order matters: interceptors are added first, then httpClientOptions runs, then the three
     * timeouts are set, so timeoutInSec always overrides any timeout set in the options. In OkHttp
     * a timeout of 0 means no timeout.
     */
    private fun createClient(
        httpClientOptions: (OkHttpClient.Builder.() -> Unit)?,
        timeoutInSec: Long,
        vararg interceptors: Interceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .apply {
                // Interceptors run in the order passed. Any interceptor added inside
                // httpClientOptions runs after all of them.
                interceptors.forEach { addInterceptor(it) }
            }.apply {
                httpClientOptions?.invoke(this)
            }
            .connectTimeout(timeoutInSec, TimeUnit.SECONDS)
            .readTimeout(timeoutInSec, TimeUnit.SECONDS)
            .writeTimeout(timeoutInSec, TimeUnit.SECONDS)
            .build()
}
