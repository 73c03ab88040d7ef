/*
 * Shelf record decoded from JSON; all three string fields must be present and non-null.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ShelfResponse(
    val id: String,
    val tobaccoId: String,
    val shelfNo: String,
)
