/*
 * Decodes one position of a write-off document from JSON with kotlinx.serialization, including its
 * nested stacks of WriteOffProductStackResponse. The keys writeOffId and positionId fill
 * documentId and id; every other property reads the key of its own name.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes without error. Under default Json settings,
 * only affordances, barcodes and stacks, which default to null, may be absent.
 */
@Serializable
internal data class WriteOffDocumentPositionResponse(
    @SerialName("writeOffId") val documentId: Long?,
    @SerialName("positionId") val id: Long?,
    val article: String?,
    val itemName: String?,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val merchandiseGroupUI2Id: String?,
    val merchandiseGroupUI2Name: String?,
    val unitOfMeasureCode: String?,
    val countedQuantity: Float?,
    val stockQuantity: Float?,
    val allowedWriteOffQuantity: Float?,
    val defectCode: String?,
    val defectName: String?,
    val unitPrice: Float?,
    val totalSum: Float?,
    val shelfLife: Int?,
    val expirationDateTime: String?,
    val termOfInsurance: Int?,
    val sizeOfAlcoholSet: Int?,
    val manualCountAllowed: Boolean?,
    val message: String?,
    val rank: String?,
    val number: String?,
    val stampState: String?,
    val lastChangeDateTime: String?,
    val creationDateTime: String?,
    val affordances: List<String>? = null,
    val x5InternalMark: Boolean?,
    val inventoried: Boolean?,
    val markingType: String?,
    val barcodes: List<String>? = null,
    val stacks: List<WriteOffProductStackResponse>? = null
)
