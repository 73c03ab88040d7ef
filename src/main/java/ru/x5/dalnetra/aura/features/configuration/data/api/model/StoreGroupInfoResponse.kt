package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A group of stores (cluster, division, ...) that the user's configuration names. */
@Serializable
data class StoreGroupInfoResponse(
    @SerialName("mrm_id") val mrmId: Long? = null,
    @SerialName("group_type") val groupType: String,
    @SerialName("name") val name: String,
    @SerialName("parent_mrm_id") val parentMrmId: Long? = null,
    @SerialName("sap_id") val sapId: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("commercial_network") val commercialNetwork: String? = null,
    @SerialName("ou_source_id") val ouSourceId: Long? = null,
)
