/*
 * Registers and unregisters a device's push token with the backend through the injected Ktor
 * client; each call returns the raw HttpResponse without checking its status.
 */
package ru.x5.una.providers.pushNotifications.deviceInfo

import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse

class DeviceInfoRepository(
    private val backendHttpPrivateApiClient: HttpClient
) {

    /**
     * Sends the type android_pd from DeviceTypeMapper in place of the request's default android
     * type.
     */
    suspend fun updateNotificationToken(token: String): HttpResponse =
        backendHttpPrivateApiClient.post("api/devices/") {
            setBody(
                DeviceInfoRequest(
                    token = token,
                    type = DeviceTypeMapper(DeviceType.ANDROID_PD)
                )
            )
        }

    suspend fun deleteNotificationToken(token: String): HttpResponse =
        backendHttpPrivateApiClient.delete("api/devices/$token/")
}
