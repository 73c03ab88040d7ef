/*
 * Serializable equipment record whose Kotlin property names differ from several serialized keys,
 * joined through SerialName.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * categoryId is read from the category key and name from dto_number; no field has a default, so
 * every key is required.
 */
@Serializable
class Equipment(
    val id: String,
    @SerialName("category") val categoryId : Int,
    @SerialName("dto_number") val name: String,
    @SerialName("supplier_name") val supplierName: String,
    @SerialName("start_date") val startDate: String,
    @SerialName("end_date") val endDate: String,
    @SerialName("dto_type") val type: String,
    @SerialName("post_action") val postAction: String
)
