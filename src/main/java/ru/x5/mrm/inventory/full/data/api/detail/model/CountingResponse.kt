/*
 * Serialized shape of one count within an area, as returned by getCounting.
 */
package ru.x5.mrm.inventory.full.data.api.detail.model

import kotlinx.serialization.Serializable

@Serializable
class CountingResponse(
    val id: Long,
    val number: String,
    val description: String,
)
