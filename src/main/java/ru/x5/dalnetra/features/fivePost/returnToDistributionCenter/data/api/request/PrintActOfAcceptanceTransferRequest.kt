/*
 * Holds the serializable request body for printing an acceptance-transfer act, with the printer,
 * shop, seal, car, copy count and listed parcels.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON, shop is written as "boNumber" and seal as "tagValue".
 */
@Serializable
data class PrintActOfAcceptanceTransferRequest(
    val printerName: String,
    val warehouseName: String?,
    @SerialName("boNumber") val shop: String,
    @SerialName("tagValue") val seal: String,
    val carNumber: String,
    val copies: Int,
    val parcels: List<Parcel>,
) {

    @Serializable
    data class Parcel(
        val clientOrderId: String?,
        val omniBarcode: String,
        val partnerBarcode: String?,
    )
}
