/*
 * Serializable request body carrying an item id and a quantity, defaulting to 0.
 */
package ru.x5.mrm.writeOff.data

import kotlinx.serialization.Serializable

@Serializable
internal class DeleteItemRequestBody(
    val id: String,
    val quantity: Int = 0
)
