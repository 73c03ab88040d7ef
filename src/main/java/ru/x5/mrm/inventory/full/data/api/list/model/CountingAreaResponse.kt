/*
 * Holds a Long id, a number kept as text, and a description, all serialized with kotlinx.
 */
package ru.x5.mrm.inventory.full.data.api.list.model

import kotlinx.serialization.Serializable

@Serializable
class CountingAreaResponse(
    val id: Long,
    val number: String,
    val description: String
)
