/*
 * Serializable record of three required, non-null strings: id, tobaccoId and shelfNo.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ShelfResponse(
    val id: String,
    val tobaccoId: String,
    val shelfNo: String,
)
