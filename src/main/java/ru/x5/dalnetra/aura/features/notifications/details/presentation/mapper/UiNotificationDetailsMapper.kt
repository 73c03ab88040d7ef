/*
 * Copies a domain Notification's title, text and actionUrl into the screen's
 * UiNotificationDetails, and nothing else.
 */
package ru.x5.dalnetra.aura.features.notifications.details.presentation.mapper

import ru.x5.dalnetra.aura.features.notifications.details.presentation.model.UiNotificationDetails
import ru.x5.dalnetra.aura.features.notifications.model.Notification

internal fun Notification.map(): UiNotificationDetails = UiNotificationDetails(
    title = title,
    text = text,
    actionUrl = actionUrl,
)
