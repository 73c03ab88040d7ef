/*
 * Serializable update request for one position: the id is read and written under the key posId,
 * and every other field may be null.
 */
package ru.x5.mrm.gk.model.position

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdatePositionRequest(
    @SerialName("posId") val id: String,
    val correctedQuantity: Float?,
    val returnReasonId: Long?,
    val returnQuantity: Float?,
    val expirationDateTime: String?,
    val rslData: RslDataRequest?,
)
