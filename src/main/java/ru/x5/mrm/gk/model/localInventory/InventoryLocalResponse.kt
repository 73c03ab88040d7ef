/*
 * Serializable response with an inventory id, a status code string and an affordances list that
 * may be null.
 */
package ru.x5.mrm.gk.model.localInventory

import kotlinx.serialization.Serializable

@Serializable
class InventoryLocalResponse(
    val id: Long,
    val statusCode: String,
    val affordances: List<String>?
)
