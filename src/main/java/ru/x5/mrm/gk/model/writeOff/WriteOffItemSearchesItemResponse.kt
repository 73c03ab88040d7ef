/*
 * Carries one result of a write-off item search through kotlinx.serialization: the item's
 * identity, stock and allowed write-off quantity, barcodes, and nested write-off, forbidden-reason
 * and stack objects, all as nullable read-only properties.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

/**
 * Every property except inventoried and shelfLife defaults to null, so input may omit it; those
 * two have no default, so decoding fails when a payload lacks them, though an explicit null is
 * accepted.
 */
@Serializable
class WriteOffItemSearchesItemResponse(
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
