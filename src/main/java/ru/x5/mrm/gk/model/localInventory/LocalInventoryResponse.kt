/*
 * Serializable response holding a single Long id and nothing else.
 */
package ru.x5.mrm.gk.model.localInventory

import kotlinx.serialization.Serializable

@Serializable
class LocalInventoryResponse(
    val id: Long
)
