package ru.x5.dalnetra.aura.features.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Tells the backend that a notification was opened. */
@Serializable
data class NotificationOpenData(
    @SerialName("notification_id") val notificationId: String,
)
