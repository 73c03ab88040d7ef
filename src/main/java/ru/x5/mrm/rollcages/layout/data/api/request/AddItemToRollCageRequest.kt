/*
 * Body for adding an item to a roll cage; quantity may be null.
 */
package ru.x5.mrm.rollcages.layout.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class AddItemToRollCageRequest(
    val plu: String,
    val status: String,
    val quantity: Float?
)
