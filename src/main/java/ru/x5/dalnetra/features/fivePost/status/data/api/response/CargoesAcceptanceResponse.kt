/*
 * Serializable acceptance response: cargoes and message are nullable, and announcementId falls
 * back to null when absent.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CargoesAcceptanceResponse(
    val cargoes: List<CargoResp>?,
    val message: String?,
    val announcementId: String? = null
) {
    /**
     * Each cargo requires a barcode, while isObtained defaults to null when omitted.
     */
    @Serializable
    data class CargoResp(
        val barcode: String,
        val isObtained: Boolean? = null
    )
}
