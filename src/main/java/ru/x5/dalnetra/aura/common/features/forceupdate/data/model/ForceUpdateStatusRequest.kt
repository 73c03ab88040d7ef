/*
 * Holds the raw force-update JSON, with every field nullable so the mapper decides which missing
 * values are acceptable.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ForceUpdateStatusRequest(
    @SerialName("is_hard_update") val isHardUpdate: Boolean?,
    @SerialName("app_url") val appUrl: String?,
    val title: String?,
    val description: String?,
    @SerialName("target_version") val targetVersion: String?,
    @SerialName("postponement_duration") val postponementDuration: Int?,
)
