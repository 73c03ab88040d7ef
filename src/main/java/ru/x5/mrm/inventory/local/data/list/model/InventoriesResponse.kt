/*
 * Holds the decoded inventory list; a missing inventories key decodes to an empty list.
 */
package ru.x5.mrm.inventory.local.data.list.model

import kotlinx.serialization.Serializable

@Serializable
class InventoriesResponse(
    val inventories: List<InventoryResponse> = emptyList()
)
