package ru.x5.dalnetra.aura.common.storage.appSettings.model.environment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GK addresses chosen in the debug menu. All fields default to null, so absent JSON keys still
 * decode and the environment's defaults apply.
 */
@Serializable
data class GkSettings(
    @SerialName("external_mrm_gk_url") val externalMrmGkUrl: String? = null,
    @SerialName("external_aura_gk_url") val externalAuraGkUrl: String? = null,
    @SerialName("internal_gk_url") val internalGkUrl: String? = null,
    @SerialName("internal_gk_public_key") val internalGkPublicKey: String? = null,
)
