/*
 * Serializable model for one item stack decoded from a JSON response, with snake_case keys mapped
 * through SerialName.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value; supplyNumber and statusTask are the only ones that accept null.
 */
@Serializable
data class ItemStackResponse(
    val id: String,
    val item: String,
    @SerialName("date_expire")
    val dateExpire: String,
    @SerialName("supply_number")
    val supplyNumber: String?,
    val quantity: Float,
    @SerialName("status_task")
    val statusTask: String?,
    @SerialName("is_checked")
    val isChecked: Boolean,
)
