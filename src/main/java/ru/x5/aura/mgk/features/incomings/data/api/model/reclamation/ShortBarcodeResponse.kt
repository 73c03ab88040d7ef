/*
 * Serializable response with price, expiration date-time text and net weight, all nullable; the
 * JSON key netWeight is read into sourceNetWeight.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShortBarcodeResponse(
    val price: Double?,
    val expirationDateTime: String?,
    @SerialName("netWeight")
    val sourceNetWeight: Double?,
)
