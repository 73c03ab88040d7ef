/*
 * Serializable equipment entry whose properties read snake_case JSON keys through SerialName. The
 * name property comes from the dto_number key and categoryId from category. Every field is
 * required, and the dates are kept as raw strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Equipment(
    val id: String,
    @SerialName("category")
    val categoryId: Int,
    @SerialName("dto_number")
    val name: String,
    @SerialName("supplier_name")
    val supplierName: String,
    @SerialName("start_date")
    val startDate: String,
    @SerialName("end_date")
    val endDate: String,
    @SerialName("dto_type")
    val type: String,
    @SerialName("post_action")
    val postAction: String
)
