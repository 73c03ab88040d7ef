/*
 * Describes the serialized distribution center configuration: scan key, profile, store and app
 * version under their JSON names, with permissions defaulting to an empty list when the field is
 * absent.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DistributionCenterConfigResponse(
    @SerialName("scan")
    val scanKey: String,
    val profile: DistributionCenterProfileResponse,
    @SerialName("store")
    val store: DistributionCenterSupermarketResponse,
    @SerialName("app_version")
    val appVersion: AppVersionResponse,
    val permissions: List<String> = emptyList()
)
