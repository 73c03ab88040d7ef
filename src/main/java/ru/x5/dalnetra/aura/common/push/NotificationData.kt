package ru.x5.dalnetra.aura.common.push

/**
 * Универсальные данные уведомления. Инвариант, не зависящий от платформы.
 **/
public data class NotificationData(
    val id: String,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val deepLink: String?,
    // ID, используемый для отправки статуса CLOSED.
    val externalId: String?,
    val payload: Map<String, String>,
)
