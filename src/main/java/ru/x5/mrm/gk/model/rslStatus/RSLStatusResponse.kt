/*
 * Serializable response with a non-null calculation state string, plus a message, corrected
 * quantity and RSL data that may each be null.
 */
package ru.x5.mrm.gk.model.rslStatus

import kotlinx.serialization.Serializable

@Serializable
class RSLStatusResponse(
    val calculationState: String,
    val message: String?,
    val newCorrectedQuantity: Float?,
    val rslData: RslDataResponse?
)
