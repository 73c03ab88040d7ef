package ru.x5.dalnetra.aura.common.storage.storeGroupInfo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Информация об организации
 */
@Serializable
data class StoreGroupInfo(
    @SerialName("mrm_id") val mrmId: Long,
    val name: String?,
    @SerialName("parent_mrm_id") val parentMrmId: Long?,
    @SerialName("group_type") val groupType: String?,
    @SerialName("sap_id") val sapCode: String?,
    val type: String?,
    @SerialName("commercial_network") val commercialNetwork: String,
    @SerialName("ou_source_id") val ouSourceId: Long?
)
