/*
 * Maps a page response to a NotificationsPortion, keeping both cursors and converting each item; a
 * null list becomes empty.
 */
package ru.x5.dalnetra.aura.features.notifications.mapper

import ru.x5.dalnetra.aura.features.notifications.model.NotificationsPortion
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsResponse

fun NotificationsResponse.map() = NotificationsPortion(
    nextCursor,
    previousCursor,
    notifications.orEmpty().map { it.map() }
)
