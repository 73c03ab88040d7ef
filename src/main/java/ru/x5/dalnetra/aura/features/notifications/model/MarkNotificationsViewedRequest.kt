/*
 * Request body naming notifications to mark as viewed; the ids serialize under the
 * notification_ids key.
 */
package ru.x5.dalnetra.aura.features.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarkNotificationsViewedRequest(
    @SerialName("notification_ids")
    val ids: List<String>
)
