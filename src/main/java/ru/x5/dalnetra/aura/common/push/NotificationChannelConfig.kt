package ru.x5.dalnetra.aura.common.push

/**
 * The Android notification channel that push notifications are posted to.
 */
data class NotificationChannelConfig(
    val id: String,
    val name: String,
    val description: String,
)
