/*
 * Sets the Employee-Number header on each request from the user provider, sending an empty string
 * when no number is available. header() replaces any value already on the request instead of
 * adding a second one.
 */
package ru.x5.mrm.gk

import okhttp3.Interceptor
import okhttp3.Response

import ru.x5.mrm.core.provider.user.UserProvider

internal class GKEmployeeNumberInterceptor(
    private val userProvider: UserProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        val request = builder
            .header("Employee-Number", userProvider.getEmployeeNumber().orEmpty())
            .build()

        return chain.proceed(request)
    }
}
