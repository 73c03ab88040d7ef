/*
 * Looks up the device's current notification token and, if there is one, passes it to the
 * repository's delete call. A null token makes the invocation do nothing.
 */
package ru.x5.una.providers.pushNotifications.useCase

import ru.x5.una.providers.pushNotifications.deviceInfo.DeviceInfoRepository
import ru.x5.una.providers.pushNotifications.notificationToken.NotificationTokenProvider

/**
 * Кейс удаления токена с сервера по текущему девайсу
 */
class DeleteCurrentNotificationTokenUseCase(
    private val deviceInfoRepository: DeviceInfoRepository,
    private val notificationTokenProvider: NotificationTokenProvider,
) {

    suspend operator fun invoke() {
        notificationTokenProvider.getCurrentToken()
            ?.let { token -> deviceInfoRepository.deleteNotificationToken(token) }
    }
}
