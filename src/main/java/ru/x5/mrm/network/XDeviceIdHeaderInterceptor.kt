/*
 * Adds an x-device-id header to each outgoing request, taking the value from the Koin string
 * registered under the qualifier aura_device_id each time a request passes through.
 */
package ru.x5.mrm.network

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatform
import ru.x5.una.providers.device.provider.DeviceInfoProvider

private const val X_DEVICE_ID_HEADER = "x-device-id"

class XDeviceIdHeaderInterceptor(
    private val deviceIdProvider: DeviceInfoProvider,
) : Interceptor {
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val originalRequest = chain.request()
        // addHeader appends rather than replaces, so a request that already has x-device-id ends
        // up with both values.
        val newRequest = originalRequest
            .newBuilder().addHeader(
                X_DEVICE_ID_HEADER, getDeviceId()
            )
            .build()

        return chain.proceed(newRequest)
    }

    private fun getDeviceId() =
        buildString {
            append(
                KoinPlatform.getKoin().get<String>(named("aura_device_id"))
            )
        }
}
