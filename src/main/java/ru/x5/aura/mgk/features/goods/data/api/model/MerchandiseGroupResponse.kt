/*
 * Serializable merchandise group node where only id is required and childGroups nests further
 * groups recursively.
 */
package ru.x5.aura.mgk.features.goods.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MerchandiseGroupResponse(
    val id: String,
    val name: String? = null,
    val parentGroupId: String? = null,
    val childGroups: List<MerchandiseGroupResponse>? = null
)
