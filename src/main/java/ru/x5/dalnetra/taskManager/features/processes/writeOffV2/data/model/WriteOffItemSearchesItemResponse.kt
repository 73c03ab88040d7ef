/*
 * Describes one item returned by a write-off item search as a kotlinx.serialization model whose
 * properties map one-to-one to JSON keys of the same names. Nested objects such as the write-off
 * item, barcode, forbidden-addition reason and product stacks are decoded through their own
 * serializable types, and the list fields hold plain strings or those stack entries.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property may hold null. Most default to null, so an absent key decodes as null, but
 * inventoried and shelfLife have no default: the JSON must contain those keys, even as explicit
 * null, or decoding fails.
 */
@Serializable
class WriteOffItemSearchesItemResponse(
    @SerialName("article")
    val article: String?  = null,
    @SerialName("unitOfMeasureCode")
    val unitOfMeasureCode: String?  = null,
    @SerialName("merchandiseGroupId")
    val merchandiseGroupId: String?  = null,
    @SerialName("merchandiseGroupName")
    val merchandiseGroupName: String?  = null,
    @SerialName("itemName")
    val itemName: String?  = null,
    @SerialName("sizeOfAlcoholSet")
    val sizeOfAlcoholSet: Int?  = null,
    @SerialName("stock")
    val stock: Float? = null,
    @SerialName("allowedWriteOffQuantity")
    val allowedWriteOffQuantity: Float? = null,
    @SerialName("manualCountAllowed")
    val manualCountAllowed: Boolean?  = null,
    @SerialName("writeOffItem")
    val writeOffItem: WriteOffItemResponse?  = null,
    @SerialName("additionForbiddenReason")
    val additionForbiddenReason: AdditionForbiddenReasonResponse?  = null,
    @SerialName("allowedWriteOffType")
    val allowedWriteOffType: String?  = null,
    @SerialName("barcode")
    val barcode: BarcodeResponse?  = null,
    @SerialName("barcodes")
    val barcodes: List<String>?  = null,
    @SerialName("affordances")
    val affordances: List<String>?  = null,
    @SerialName("message")
    val message: String?  = null,
    @SerialName("defectName")
    val defectName: String?  = null,
    @SerialName("inventoried")
    val inventoried: Boolean?,
    @SerialName("x5InternalMark")
    val x5InternalMark: Boolean? = null,
    @SerialName("shelfLife")
    val shelfLife: Int?,
    @SerialName("markingType")
    val markingType: String?  = null,
    @SerialName("stacks")
    val stacks: List<WriteOffProductStackResponse>? = null
)
