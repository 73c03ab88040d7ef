/*
 * Serializable shelf record whose three string fields are all required and non-null.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ShelfResponse(
    val id: String,
    val tobaccoId: String,
    val shelfNo: String
)
