/*
 * Describes one equipment record from the migration API as a kotlinx.serialization class, with
 * snake_case JSON keys mapped onto the Kotlin properties.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key dto_number fills name, and category fills categoryId.
 */
@Serializable
class UnaMigrationEquipmentResponse(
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
    val categoryId: Int,
)
