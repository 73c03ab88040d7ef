/*
 * Serializable record of three non-null strings, id, tobaccoId and shelfNo, none of which has a
 * default.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ShelfResponse(
    val id: String,
    val tobaccoId: String,
    val shelfNo: String,
)
