/*
 * Notification lists split into new and already viewed groups.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.model

data class UiNotificationGroups(
    val newNotifications: List<UiNotification>,
    val viewedNotifications: List<UiNotification>,
)
