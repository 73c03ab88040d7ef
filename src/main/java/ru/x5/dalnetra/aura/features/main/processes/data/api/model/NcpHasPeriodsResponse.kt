package ru.x5.dalnetra.aura.features.main.processes.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * {"has_open": true}
 */
@Serializable
data class NcpHasPeriodsResponse(
  @SerialName("has_open") val hasOpen: Boolean,
)
