/*
 * Deserializes a cursor-paginated notifications reply in which every field may be null, including
 * the list itself.
 */
package ru.x5.dalnetra.aura.features.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsResponse(
    @SerialName("next_cursor") val nextCursor: String?,
    @SerialName("prev_cursor") val previousCursor: String?,
    @SerialName("data") val notifications: List<NotificationDetails>?,
)
