/*
 * Describes the JSON shape of a certificate entry decoded with kotlinx.serialization: identifiers,
 * vehicle and TN numbers, a bound flag, and a nested item with two quantities.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EVSDCertificateResponse(
    val id: String,
    val vehicleNumber: String,
    val tnNumber: String,
    val item: VeterinaryItem,
    val bound: Boolean
) {

    /**
     * SerialName maps the JSON keys to differently named properties; a null veterinaryQuantity
     * fails decoding, while the other fields accept null.
     */
    @Serializable
    data class VeterinaryItem(
        val article: String?,
        @SerialName("name") val itemName: String?,
        val quantity: Quantity?,
        val veterinaryQuantity: VeterinaryQuantity,
        @SerialName("expirationFromDate") val expirationDateFrom: String?,
        @SerialName("expirationToDate") val expirationDateTo: String?,
    )

    /**
     * The unit short name is required here, but the unit code may be null.
     */
    @Serializable
    data class Quantity(
        val value: Double,
        val unitOfMeasureCode: String?,
        val unitOfMeasureShortName: String,
    )

    @Serializable
    data class VeterinaryQuantity(
        val value: Double,
        val unitOfMeasureCode: String?,
        val unitOfMeasureShortName: String,
    )
}
