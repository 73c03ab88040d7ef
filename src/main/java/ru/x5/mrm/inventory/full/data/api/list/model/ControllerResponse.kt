/*
 * Holds an integer id and a description, which kotlinx serialization encodes and decodes through a
 * generated serializer.
 */
package ru.x5.mrm.inventory.full.data.api.list.model

import kotlinx.serialization.Serializable

@Serializable
class ControllerResponse(
    val id: Int,
    val description: String
)
