package ru.x5.dalnetra.aura.common.push

/**
 * Конфигурация UI-компонентов уведомлений.
 */
data class PushNotificationConfig(
    val channel: NotificationChannelConfig,
    val smallIconResId: Int,
    val colorResId: Int,
)
