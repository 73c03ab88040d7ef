/*
 * Contract for reading, refreshing and observing the push notification token.
 */
package ru.x5.una.providers.pushNotifications.notificationToken

import kotlinx.coroutines.flow.Flow

interface NotificationTokenProvider {

    suspend fun getCurrentToken(): String?

    fun updateToken()

    fun subscribeOnToken(): Flow<String>
}
