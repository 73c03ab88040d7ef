/*
 * Serializable body for updating one position: id travels under the JSON key posId, and all other
 * fields may be null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class UpdatePositionRequest(
    @SerialName("posId")
    val id: String,
    val correctedQuantity: Float?,
    val returnReasonId: Long?,
    val returnQuantity: Float?,
    val expirationDateTime: String?,
    val rslData: RslDataRequest?
)
