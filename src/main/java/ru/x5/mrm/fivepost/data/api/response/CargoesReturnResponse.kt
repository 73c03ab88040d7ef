/*
 * Holds a serializable reply with per-barcode return flags, an optional message and a required
 * announcement id.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CargoesReturnResponse(
    val cargoes : List<ReturnedCargoResp>?,
    val message: String?,
    val announcementId: String
){
    /**
     * One entry per barcode, where a null isReturned is kept distinct from false.
     */
    @Serializable
    data class ReturnedCargoResp(
        val barcode: String,
        val isReturned : Boolean?
    )
}
