@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.network.base.client.platform

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Android-specific Ktor HTTP client backed by the OkHttp engine.
 *
 * [isSSLPinningEnabled] is not applied on Android.
 */
internal actual fun createPlatformHttpClient(isSSLPinningEnabled: Boolean): HttpClient = HttpClient(OkHttp)
