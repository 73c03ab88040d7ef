/*
 * Carries one inventory entry as decoded, with codes and creation time kept as raw strings.
 */
package ru.x5.mrm.inventory.local.data.list.model

import kotlinx.serialization.Serializable

@Serializable
class InventoryResponse(
    val id: Long,
    val docNumber: String,
    val name: String,
    val typeCode: String,
    val originCode: String,
    val statusCode: String,
    val creationDateTime: String,
    val positionsCount: Int? = 0,
    val totalSum: Double,
    val createdFromSap: Boolean? = false,
    val origin: String? = null,
    val affordances: List<String>? = null
)
