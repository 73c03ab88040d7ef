/*
 * UI model for one notification, with its received-time label attached.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.features.notifications.list.presentation.mapper.UiNotificationReceivedTimeMapper

data class UiNotification(
    val id: String,
    val title: String,
    val text: String,
    val receivedAt: LocalDateTime,
    val isNew: Boolean,
    val actionUrl: String? = null,
) {
    /**
     * Computed from the current clock when the object is built; declared in the body, it is left
     * out of equals and hashCode.
     */
    val formattedReceivedAt: UiNotificationReceivedTime = UiNotificationReceivedTimeMapper(receivedAt)
}
