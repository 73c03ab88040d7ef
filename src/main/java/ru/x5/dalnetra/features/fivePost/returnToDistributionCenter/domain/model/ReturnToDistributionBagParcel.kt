/*
 * One parcel inside a returns bag, with two barcodes; only clientOrderId may be null.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

data class ReturnToDistributionBagParcel(
    val clientOrderId: String?,
    val createdDate: String,
    val entryMode: String,
    val omniBarcode: String,
    val barcode: String,
)
