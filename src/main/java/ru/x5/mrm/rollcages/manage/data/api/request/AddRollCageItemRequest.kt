/*
 * Serializable add_item body giving the plu, its status and an optional quantity.
 */
package ru.x5.mrm.rollcages.manage.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class AddRollCageItemRequest(
    val plu: String,
    val status: String,
    val quantity: Float?,
)
