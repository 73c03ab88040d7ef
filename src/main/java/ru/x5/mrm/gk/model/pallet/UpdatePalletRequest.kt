/*
 * Pallet update payload: id, confirmation flag, optional difference flag, violation type name and
 * weight.
 */
package ru.x5.mrm.gk.model.pallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isConfirmed and actualWeight are written and read under the names confirmed and receivedWeight.
 */
@Serializable
class UpdatePalletRequest(
    val id: Long,
    @SerialName("confirmed") val isConfirmed: Boolean,
    val hasDifference: Boolean?,
    val violationTypeName: String?,
    @SerialName("receivedWeight") val actualWeight: Float?
)
