/*
 * Holds a kotlinx-serializable cargo acceptance response whose cargo list, message and
 * announcement id may each be null.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CargoesAcceptanceResponse(
    val cargoes: List<CargoResp>?,
    val message: String?,
    val announcementId: String?
) {
    /**
     * Each cargo must carry a barcode, while its obtained flag may be null.
     */
    @Serializable
    data class CargoResp(
        val barcode: String,
        val isObtained: Boolean?
    )
}
