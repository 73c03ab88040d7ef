/*
 * Serializable store record whose snake_case JSON keys map to camelCase properties.
 */
package ru.x5.dalnetra.aura.common.storage.storeInfo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name is nullable; every other field has no default and must be present when decoding.
 */
@Serializable
data class StoreInfo(
    val id: Long,
    @SerialName("sap_code")
    val sapCode: String,
    val name: String?,
    @SerialName("commercial_network")
    val commercialNetwork: String
)
