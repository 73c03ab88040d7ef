/*
 * Holds one decoded process; code stays a raw string, and primaryOrder may be null.
 */
package ru.x5.dalnetra.aura.features.main.processes.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProcessResponse(
  val id: Int,
  val name: String,
  val code: String,
  @SerialName("primary_order") val primaryOrder: Int?,
)
