/*
 * Converts a domain notification to its UI model, copying fields as they are; isNew holds only
 * while viewedAt is null.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.mapper

import ru.x5.dalnetra.aura.features.notifications.list.presentation.model.UiNotification
import ru.x5.dalnetra.aura.features.notifications.model.Notification

fun Notification.map() = UiNotification(
    id = id,
    title = title,
    text = text,
    receivedAt = receivedAt,
    isNew = viewedAt == null,
    actionUrl = actionUrl,
)
