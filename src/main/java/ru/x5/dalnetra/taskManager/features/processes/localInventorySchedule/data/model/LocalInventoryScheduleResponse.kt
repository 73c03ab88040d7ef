/*
 * Carries one local inventory schedule entry decoded from JSON, with snake_case keys renamed to
 * camelCase properties.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx.serialization rejects any payload that omits one of
 * these keys.
 */
@Serializable
data class LocalInventoryScheduleResponse(
    @SerialName("category_name")
    val categoryName: String,
    val date: String,
    val id: String,
    @SerialName("man_hours")
    val manHours: Int,
    val origin: String,
    @SerialName("product_count")
    val productCount: Int,
    val status: String
)
