/*
 * Constants that name the screen, the card widget and the id attribute key used by the
 * notifications-list analytics events.
 */
@file:JvmName("NotificationsListAnalyticsKt")

package ru.x5.dalnetra.aura.features.notifications.list.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Card
import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal val SOURCE = Screen.NotificationsList

/**
 * Overrides only name in an anonymous Card subclass, so the card needs no named type.
 */
internal val NOTIFICATION_CARD = object : Card() {
  override val name = "NOTIFICATION"
}

internal const val ATTR_NOTIFICATION_ID = "notificationId"
