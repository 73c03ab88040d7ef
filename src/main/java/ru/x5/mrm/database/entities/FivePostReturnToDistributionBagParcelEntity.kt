/*
 * A parcel of a return bag: its barcodes, entry mode, creation date, bag id and position.
 */
package ru.x5.mrm.database.entities

data class FivePostReturnToDistributionBagParcelEntity(
    val barcode: String,
    val bagId: String,
    val clientOrderId: String?,
    val createdDate: String,
    val entryMode: String,
    val omniBarcode: String,
    val position: Int
)
