/*
 * Reduces a count response to the NotificationsCount model, carrying over only its unread figure.
 */
package ru.x5.dalnetra.aura.features.notifications.mapper

import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCount
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCountResponse

fun NotificationsCountResponse.map() = NotificationsCount(unread)
