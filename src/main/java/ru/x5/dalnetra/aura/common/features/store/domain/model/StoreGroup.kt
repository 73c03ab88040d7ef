/*
 * Domain store group; StoreGroupInfoMapper sets type and commercialNetwork to null for
 * unrecognised codes.
 */
package ru.x5.dalnetra.aura.common.features.store.domain.model

data class StoreGroup(
    val id: Long,
    val ouSourceId: Long?,
    val title: String,
    val type: StoreGroupType?,
    val commercialNetwork: CommercialNetworkType?,
)
