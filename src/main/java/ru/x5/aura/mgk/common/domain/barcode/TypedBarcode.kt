/*
 * Pairs a raw barcode string with its type as one serializable value.
 */
package ru.x5.aura.mgk.common.domain.barcode

import kotlinx.serialization.Serializable

@Serializable
data class TypedBarcode(
    val barcode: String,
    val type: BarcodeType,
)
