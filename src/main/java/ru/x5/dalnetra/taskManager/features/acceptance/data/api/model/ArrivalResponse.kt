/*
 * Deserialized model of one arrival as the acceptance API returns it, carrying nested document and
 * type objects, counts and a status string. The JSON key electronicWaybillNumber is read into
 * electronicNumber, and the nullable fields can be null in the payload.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// TODO data class ?
@Serializable
internal class ArrivalResponse(
    val id: Long,
    val orderNumber: String?,
    @SerialName("electronicWaybillNumber")
    val electronicNumber: String?,
    val deliveryDateTime: String,
    val consignmentNote: String?,
    val supplierName: String?,
    val alcoholContentCode: String,
    val status: String,
    val palletsCount: Int,
    val positionsCount: Int,
    val documents: ArrivalDocsResponse,
    val type: ArrivalTypeResponse,
    val affordances: List<String>?
) {
    /** Query keys of the incomings search, as the acceptance API's annotations name them. */
    object Field {
        /**
         * Because these are const, the strings are compile-time constants, so annotation arguments
         * can refer to them.
         */
        const val typeCode = "typeCode"
        const val palletNumber = "palletNumber"
        const val orderNumber = "orderNumber"
        const val vendorMaterialDescription = "vendorMaterialDescription"
    }
}
