/*
 * Holds one dated stack of a task item decoded from JSON, mapping snake_case keys through
 * SerialName and keeping the expiry date as an unparsed string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model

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
