/*
 * Value holder with data-class equality; barcodeWeight may be null, sizeOfMultipack may not.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

data class ProductInfo(
    val plu: String,
    val barcodeWeight: Float?,
    val sizeOfMultipack: Int,
)
