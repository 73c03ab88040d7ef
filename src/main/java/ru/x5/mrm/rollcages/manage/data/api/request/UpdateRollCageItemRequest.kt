/*
 * Serializable PATCH body that carries only an item's new quantity, which may be null.
 */
package ru.x5.mrm.rollcages.manage.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class UpdateRollCageItemRequest(
    val quantity: Float?,
)
