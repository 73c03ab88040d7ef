/*
 * Retrofit call adapter that wraps every Call so that failures are mapped through an optional
 * NetworkErrorHandler. Both execute and enqueue treat a non-2xx response, or a 2xx with a null
 * body when the expected type is not Unit, as an HttpException. Every error then goes through
 * processException, which returns the handler's replacement or the original throwable, and the
 * remaining Call methods forward to the wrapped call.
 */
package ru.x5.mrm.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.Request
import okio.Timeout

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class CallAdapterFactory(
    private val networkErrorHandler: NetworkErrorHandler?
) : CallAdapter.Factory() {

    /**
     * Returns null for non-Call return types so that Retrofit asks the next factory; for Call<T>
     * the adapter's response type is T.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<Type, Call<Type>>? =
        when {
            getRawType(returnType) != Call::class.java -> null
            else -> getParameterUpperBound(0, returnType as ParameterizedType).let { Adapter(it) }
        }

    inner class Adapter(val type: Type) : CallAdapter<Type, Call<Type>> {

        override fun responseType(): Type = type

        override fun adapt(call: Call<Type>): Call<Type> {
            return object : Call<Type> {
                /**
                 * These methods forward straight to the wrapped call, and clone returns the
                 * wrapped call's clone, not a wrapped one.
                 */
                override fun cancel() = call.cancel()

                override fun request(): Request = call.request()
                override fun isExecuted(): Boolean = call.isExecuted
                override fun isCanceled(): Boolean = call.isCanceled
                override fun timeout(): Timeout = call.timeout()

                override fun clone(): Call<Type> = call.clone()

                override fun execute(): Response<Type> {
                    return try {
                        val response = call.execute()
                        // A successful response with a null body throws here unless the expected
                        // type is Unit, so that case also goes through processException.
                        if (response.isSuccessful && (response.body() != null || type == Unit::class.java)) Response.success(response.body())
                        else throw HttpException(response)
                    } catch (exception: Throwable) {
                        throw processException(exception)
                    }
                }

                override fun enqueue(callback: Callback<Type>) {
                    call.enqueue(object : Callback<Type> {
                        override fun onResponse(call: Call<Type>, response: Response<Type>) {
                            // A cancelled call gets no callback at all, neither success nor
                            // failure.
                            if (call.isCanceled) return
                            try {
                                if (response.isSuccessful && (response.body() != null || type == Unit::class.java)) {
                                    // Unlike in execute, the success response here keeps the raw
                                    // OkHttp response, so its real code and headers reach the
                                    // caller.
                                    callback.onResponse(call, Response.success(response.body(), response.raw()))
                                } else {
                                    throw HttpException(response)
                                }
                            } catch (e: java.lang.Exception) {
                                // Because Exception is caught around the whole block, an exception
                                // thrown by the caller's own onResponse is also routed to
                                // onFailure.
                                callback.onFailure(call, processException(e))
                            }
                        }

                        override fun onFailure(call: Call<Type>, throwable: Throwable) {
                            if (call.isCanceled) return
                            callback.onFailure(call, processException(throwable))
                        }
                    })
                }

                private fun processException(exception: Throwable): Throwable {
                    // A null handler or a null result from it leaves the original throwable in
                    // place.
                    val networkError = networkErrorHandler?.handleError(exception)
                    return networkError ?: exception
                }
            }
        }
    }
}
