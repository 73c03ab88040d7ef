/*
 * JSON model of one org unit, mapping the wire keys type, ou_source_id and children_count onto
 * differently named properties.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only extra and commercialNetworkCode have defaults, so with default Json settings they are the
 * only keys the JSON may omit.
 */
@Serializable
data class OrgUnitResponse(
    val id: Long,
    @SerialName("type")
    val level: String,
    val name: String,
    @SerialName("ou_source_id")
    val sourceId: String?,
    @SerialName("children_count")
    val directChildrenCount: Int,
    val extra: Map<String, String>? = null,
    @SerialName("commercial_network")
    val commercialNetworkCode: String? = null
)
