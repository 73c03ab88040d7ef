/*
 * Serializable stack record decoded from the server, with three fields read from snake_case JSON
 * keys.
 */
package ru.x5.mrm.commonScanner.single.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the request, id, item, dateExpire, quantity and isChecked are non-null without defaults,
 * so decoding fails if any is missing or null.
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
    val isChecked: Boolean
)
