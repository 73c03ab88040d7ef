package ru.x5.dalnetra.aura.features.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The number of notifications that the user has not read yet. */
@Serializable
data class NotificationsCountResponse(
    @SerialName("unread") val unread: Int,
)
