/*
 * Holds one item from a write-off item search response, decoded with kotlinx.serialization into
 * nullable properties that nest the write-off item, barcode, addition-forbidden reason and stack
 * responses.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

/**
 * This is a plain class rather than a data class, so instances compare by identity. A property
 * with no default makes decoding throw a missing-field error when its key is absent.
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

    // Required in the payload, but may be null
    val inventoried: Boolean?,
    val x5InternalMark: Boolean? = null,
    val shelfLife: Int?,
    val markingType: String? = null,
    val stacks: List<WriteOffProductStackResponse>? = null,
)
