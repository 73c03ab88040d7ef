/*
 * Holds one notification's details as decoded from JSON, including its read, opened and received
 * timestamps, category, channel, layout content and optional push payload.
 */
package ru.x5.dalnetra.aura.features.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys such as "readed" map onto the property names. With default Json settings, only
 * pushData may be absent from the input (it becomes null), while the other nullable fields must
 * still appear, even if as null.
 */
@Serializable
data class NotificationDetails(
    val id: String,
    @SerialName("readed") val readAt: String?,
    @SerialName("opened") val openedAt: String?,
    @SerialName("received") val receivedAt: String,
    @SerialName("category_id") val categoryId: Int,
    val channel: String,
    @SerialName("communication_type") val communicationType: String,
    @SerialName("layout_type") val layoutType: String?,
    @SerialName("push_type") val pushType: String?,
    @SerialName("layout_data") val layoutData: NotificationLayoutData,
    @SerialName("push_data") val pushData: PushData? = null,
)
