/*
 * Serializable position id and info type, with alcohol boxes defaulting to null.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class IncomingsPositionInfo(
  val positionId: String,
  val type: IncomingsPositionInfoType,
  val alcoholBoxes: List<IncomingsPalletPositionBox>? = null,
)
