/*
 * Holds one decoded item from a write-off item search response: product identity, stock and
 * allowed write-off limits, barcodes, marking data and nested write-off, barcode and stack
 * objects, all nullable.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

/**
 * Every field but inventoried and shelfLife has a default, so kotlinx.serialization requires only
 * those two keys in the JSON; an explicit null is accepted, but an absent key makes decoding fail.
 */
@Serializable
internal class WriteOffItemSearchesItemResponse(
    val article: String? = null,
    val unitOfMeasureCode: String? = null,
    val merchandiseGroupId: String? = null,
    val merchandiseGroupName: String? = null,
    val itemName: String? = null,
    val sizeOfAlcoholSet: Int? = null,
    val stock: Float? = null,
    val allowedWriteOffQuantity: Float? = null,
    val manualCountAllowed: Boolean? = null,
    val writeOffItem: WriteOffItemResponse? = null,
    val additionForbiddenReason: AdditionForbiddenReasonResponse? = null,
    val allowedWriteOffType: String? = null,
    val barcode: BarcodeResponse? = null,
    val barcodes: List<String>? = null,
    val affordances: List<String>? = null,
    val message: String? = null,
    val defectName: String? = null,
    val inventoried: Boolean?,
    val x5InternalMark: Boolean? = null,
    val shelfLife: Int?,
    val markingType: String? = null,
    val stacks: List<WriteOffProductStackResponse>? = null
)
