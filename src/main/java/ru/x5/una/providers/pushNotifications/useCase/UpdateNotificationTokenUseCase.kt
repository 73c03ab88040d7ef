/*
 * Passes a token straight to the repository's update call and returns the resulting HTTP response
 * unchanged.
 */
package ru.x5.una.providers.pushNotifications.useCase

import io.ktor.client.statement.HttpResponse
import ru.x5.una.providers.pushNotifications.deviceInfo.DeviceInfoRepository

class UpdateNotificationTokenUseCase(
    private val repository: DeviceInfoRepository,
) {

    suspend fun update(token: String): HttpResponse {
        return repository.updateNotificationToken(token)
    }
}
