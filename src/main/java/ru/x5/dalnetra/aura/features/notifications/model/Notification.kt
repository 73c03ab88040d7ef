/*
 * Holds one notification with parsed timestamps; its viewed and opened states come only from
 * whether those timestamps are present.
 */
package ru.x5.dalnetra.aura.features.notifications.model

import kotlinx.datetime.LocalDateTime

data class Notification(
    val id: String,
    val viewedAt: LocalDateTime?,
    val openedAt: LocalDateTime?,
    val receivedAt: LocalDateTime,
    val categoryId: Int,
    val channel: String,
    val communicationType: String,
    val layoutType: String?,
    val pushType: String?,
    val title: String,
    val imageUrl: String?,
    val backgroundUrl: String?,
    val textColor: String?,
    val text: String,
    val actionUrl: String? = null
) {
    /**
     * Viewed status depends solely on viewedAt, which the mapper fills from readAt.
     */
    fun wasViewed(): Boolean = viewedAt != null

    fun wasOpened(): Boolean = openedAt != null
}
