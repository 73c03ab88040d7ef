/*
 * Holds the distribution-center configuration payload decoded with kotlinx.serialization, grouping
 * scan key, profile, store, app version and permissions.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Permissions defaults to an empty list, so a payload without that key still decodes.
 */
@Serializable
class DistributionCenterConfigResponse(
    @SerialName("scan")
    val scanKey: String,
    val profile: DistributionCenterProfileResponse,
    val store: DistributionCenterSupermarketResponse,
    @SerialName("app_version")
    val appVersion: AppVersionResponse,
    val permissions: List<String> = emptyList(),
)
