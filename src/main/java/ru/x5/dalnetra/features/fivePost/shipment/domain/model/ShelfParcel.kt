/*
 * Describes one parcel's barcode, shelf number, client order and partner; every field may be null.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.model

data class ShelfParcel(

    val barcode: String?,
    val shelfNum: String?,
    val clientOrderId: String?,
    val partnerName: String?
)
