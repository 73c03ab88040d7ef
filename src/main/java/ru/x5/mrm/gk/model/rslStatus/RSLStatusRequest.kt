/*
 * Serializable request body carrying a corrected quantity, an expiration date-time string and
 * optional user confirmation flags.
 */
package ru.x5.mrm.gk.model.rslStatus

import kotlinx.serialization.Serializable

/**
 * The four flags default to null, so a caller sets only the confirmations it has.
 */
@Serializable
class RSLStatusRequest(
    val correctedQuantity: Float,
    val expirationDateTime: String,
    val hasUserConfirmedRslIsLessAllowedValue: Boolean? = null,
    val hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean? = null,
    val isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean? = null,
    val doesLowRslPercentWantToAcceptPosition: Boolean? = null
)
