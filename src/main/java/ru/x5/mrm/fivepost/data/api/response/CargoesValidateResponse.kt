/*
 * Serializable response that holds an announcement id, an optional message, and an optional list
 * of cargo barcodes, each with a nullable validation flag.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CargoesValidateResponse(
    val cargoes: List<ValidateCargoResp>?,
    val message: String?,
    val announcementId: String,
) {
    @Serializable
    data class ValidateCargoResp(
        val barcode: String,
        val isValidated: Boolean?,
    )
}
