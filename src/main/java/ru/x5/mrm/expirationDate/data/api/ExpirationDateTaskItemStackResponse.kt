/*
 * One stack of a task item received from the API, with its snake_case JSON keys mapped to
 * properties; recommendedQuantity and status may be null.
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpirationDateTaskItemStackResponse(
    val id: String,
    @SerialName("date_expire")
    val dateExpire: String,
    @SerialName("recommend_status")
    val recommendStatus: String,
    @SerialName("recommended_quantity")
    val recommendedQuantity: Float?,
    val status: String?,

    )
