/*
 * Serializable pairing of a numeric id with a pallet control number string.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PalletControlNumber(
  val id: Long,
  val number: String
)
