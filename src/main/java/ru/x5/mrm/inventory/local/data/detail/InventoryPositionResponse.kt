/*
 * Decodes one inventory position with kotlinx.serialization, mapping JSON keys such as article and
 * quantumQuantity onto shorter property names.
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InventoryPositionResponse(
    @SerialName("positionId") val id: Long,
    @SerialName("article") val plu: String,
    @SerialName("itemName") val name: String,
    val regularPrice: Float?,
    val unitOfMeasureCode: String,
    val countedQuantity: Float? = null,
    @SerialName("quantumQuantity") val quantum: Double? = null,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val stock: InventoryPositionStockResponse?,
    val lastChangeForCurrentDeviceDateTime: String? = null,
    val itemIds: List<String>
)
