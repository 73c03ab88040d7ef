/*
 * Internal serializable response with a calculation state string, plus a message, a new corrected
 * quantity and RSL data that may each be null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class RSLStatusResponse(
  val calculationState: String,
  val message: String?,
  val newCorrectedQuantity: Float?,
  val rslData: RslDataResponse?
)
