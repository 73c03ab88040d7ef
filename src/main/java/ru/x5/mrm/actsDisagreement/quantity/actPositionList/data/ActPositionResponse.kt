/*
 * Holds one act position decoded from JSON by kotlinx.serialization, with its incoming and counted
 * quantities.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key entrustedItemFlag fills isEntrusted, and a missing expirationDateTime becomes null,
 * while every other field must be present.
 */
@Serializable
data class ActPositionResponse(
  val id: String,
  val article: String,
  val itemName: String,
  val unitOfMeasureCode: String,
  val incomingQuantity: Float,
  @SerialName("entrustedItemFlag") val isEntrusted: Boolean,
  val expirationDateTime: String? = null,
  val countedQuantity: Float
)
