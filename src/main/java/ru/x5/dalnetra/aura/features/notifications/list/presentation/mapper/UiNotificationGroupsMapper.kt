/*
 * Turns notifications into new and viewed UI groups, newest first; sorting happens before
 * partitioning, so each group keeps the descending receivedAt order.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.mapper

import ru.x5.dalnetra.aura.features.notifications.list.presentation.model.UiNotificationGroups
import ru.x5.dalnetra.aura.features.notifications.model.Notification

// Newest notifications first.
private val notificationsComparator =
    Comparator<Notification> { n1, n2 -> compareValues(n2.receivedAt, n1.receivedAt) }

fun Iterable<Notification>.map(): UiNotificationGroups {
    val (new, viewed) = sortedWith(notificationsComparator).map { it.map() }.partition { it.isNew }
    return UiNotificationGroups(new, viewed)
}
