/*
 * Serializable org unit record where the source id and commercial network may be null.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OrgUnitBase(
    val id: Long,
    val sourceId: String?,
    val name: String,
    val directChildrenCount: Int,
    val commercialNetwork: String?,
)
