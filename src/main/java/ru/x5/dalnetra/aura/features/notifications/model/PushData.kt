/*
 * Deserializes the optional fields carried with a push payload; each is a nullable raw string, so
 * expiration_date is not parsed into a date here.
 */
package ru.x5.dalnetra.aura.features.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushData(
    @SerialName("url") val url: String?,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("expiration_date") val expirationDate: String?,
    @SerialName("promo_code") val promoCode: String?,
    @SerialName("rrn") val rrn: String?
)
