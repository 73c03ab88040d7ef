/*
 * Serializable box record with nullable id, number, status and virtual flag, plus required stamp
 * and item counts and a check-finished flag.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Box(
    val id: Int?,
    val number: String?,
    val checkStatus: String?,

    @SerialName("virtual")
    val isVirtual: Boolean?,
    val requiredStamps: Int,
    val scannedStamps: Int,
    val itemsQuantity: Int,
    val checkFinished: Boolean
)
