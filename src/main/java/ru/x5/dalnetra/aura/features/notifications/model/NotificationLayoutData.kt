package ru.x5.dalnetra.aura.features.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a notification shows: its title and text, and optionally a picture, a background and the
 * colour of the text.
 */
@Serializable
data class NotificationLayoutData(
    @SerialName("title") val title: String,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("background_url") val backgroundUrl: String?,
    @SerialName("text_color") val textColor: String?,
    @SerialName("text") val text: String,
)
