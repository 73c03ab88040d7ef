/*
 * Holds one equipment record decoded by kotlinx.serialization from JSON; the dto_number key fills
 * name and the category key fills categoryId.
 */
package ru.x5.mrm.shopEquipment.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EquipmentResponse(
    val id: String,
    @SerialName("dto_number")
    val name: String,
    @SerialName("items_count")
    val itemsCount: Int,
    @SerialName("start_date")
    val startDate: String,
    @SerialName("end_date")
    val endDate: String,
    @SerialName("supplier_name")
    val supplierName: String,
    val state: Int,
    @SerialName("category")
    val categoryId: Int
)
