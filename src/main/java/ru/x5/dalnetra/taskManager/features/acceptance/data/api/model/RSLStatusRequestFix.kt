/*
 * Serializable request body holding a corrected quantity and an expiration date-time string, with
 * optional confirmation flags.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

/**
 * The four confirmation flags default to null, so a caller passes only those that apply.
 */
@Serializable
class RSLStatusRequestFix (
  val correctedQuantity: Float,
  val expirationDateTime: String,
  val hasUserConfirmedRslIsLessAllowedValue: Boolean? = null,
  val hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean? = null,
  val isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean? = null,
  val doesLowRslPercentWantToAcceptPosition: Boolean? = null,
)
