/*
 * Serializable store record whose properties map to snake_case keys; the name may be null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreDto(
    @SerialName("sap_id")
    val sapId: String,
    @SerialName("name")
    val name: String?,
    @SerialName("has_not_processed")
    val hasNotProcessed: Boolean = false
)
