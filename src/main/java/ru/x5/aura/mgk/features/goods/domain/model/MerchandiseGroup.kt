/*
 * Serializable tree of merchandise groups: children are nested directly, while the parent is
 * referenced only by id.
 */
package ru.x5.aura.mgk.features.goods.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MerchandiseGroup(
    val id: String,
    val name: String,
    val parentGroupId: String?,
    val childGroups: List<MerchandiseGroup>
)
