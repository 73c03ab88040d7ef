/*
 * Holds one parcel row's display data, where only clientOrderId may be null.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model

data class UnaMigrationUiBagDetailsParcel(
    val barcode: String,
    val clientOrderId: String?,
    val omniBarcode: String,
)
