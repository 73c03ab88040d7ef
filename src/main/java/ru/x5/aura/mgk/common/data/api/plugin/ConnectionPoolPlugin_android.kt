/*
 * Gives the OkHttp engine a preconfigured client whose pool uses the given idle limit and
 * keep-alive in seconds.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.aura.mgk.common.data.api.plugin

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttpEngine
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

internal actual fun applyConnectionPool(client: HttpClient, maxConnections: Int, keepAliveDuration: Long) {
    (client.engine as? OkHttpEngine)?.let { okHttpEngine ->
        val pool = ConnectionPool(
            maxIdleConnections = maxConnections,
            keepAliveDuration = keepAliveDuration,
            timeUnit = TimeUnit.SECONDS
        )

        val okHttpClient = OkHttpClient.Builder()
            .connectionPool(pool)
            .build()

        // The engine takes this client as its preconfigured OkHttpClient.
        okHttpEngine.config.preconfigured = okHttpClient
    }
}
