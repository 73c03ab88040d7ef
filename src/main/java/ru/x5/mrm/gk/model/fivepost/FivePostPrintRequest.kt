/*
 * Describes a label-printing request, with printer, warehouse, shop, seal, car number, copy count
 * and parcel list, that kotlinx.serialization converts to and from its wire form.
 */
package ru.x5.mrm.gk.model.fivepost

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names double as serial keys, except shop and seal, which travel as "boNumber" and
 * "tagValue".
 */
@Serializable
data class FivePostPrintRequest(
    val printerName: String,
    val warehouseName: String?,
    @SerialName("boNumber")
    val shop: String,
    @SerialName("tagValue")
    val seal: String,
    val carNumber: String,
    val copies: Int,
    val parcels: List<Parcel>,
) {
    /**
     * Each parcel has a non-null omniBarcode, while clientOrderId and partnerBarcode may be null.
     */
    @Serializable
    data class Parcel(
        val clientOrderId: String?,
        val omniBarcode: String,
        val partnerBarcode: String?,
    )
}
