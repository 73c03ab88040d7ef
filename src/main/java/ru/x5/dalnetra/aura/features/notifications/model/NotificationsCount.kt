package ru.x5.dalnetra.aura.features.notifications.model

/** The number of new (unread) notifications. */
data class NotificationsCount(
    val new: Int,
)
