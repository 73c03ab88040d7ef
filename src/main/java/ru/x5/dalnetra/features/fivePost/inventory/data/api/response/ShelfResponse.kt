/*
 * Decoded shelf record; none of its three string fields has a default or accepts null.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ShelfResponse(
    val id: String,
    val tobaccoId: String,
    val shelfNo: String,
)
