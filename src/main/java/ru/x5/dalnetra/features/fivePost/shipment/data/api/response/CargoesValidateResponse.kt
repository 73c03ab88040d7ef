/*
 * Serializable response carrying per-barcode validation results and an optional message, with both
 * fields nullable so either may be absent.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CargoesValidateResponse(
    val cargoes: List<ValidateCargoResp>?,
    val message: String?,
    val announcementId: String = ""
) {
    /**
     * One entry per cargo barcode; the nullable isValidated lets an entry arrive without any
     * verdict.
     */
    @Serializable
    data class ValidateCargoResp(
        val barcode: String,
        val isValidated: Boolean?
    )
}
