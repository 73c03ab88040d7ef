/*
 * Serializable response that pairs one item's info with a list of affordances, each of which
 * carries a description.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.data.api.model.AffordanceWithDescriptionResponse

@Serializable
data class ItemStorageInfoResponse(
    val affordances: List<AffordanceWithDescriptionResponse>,
    val itemInfo: ItemInfoResponse,
)
