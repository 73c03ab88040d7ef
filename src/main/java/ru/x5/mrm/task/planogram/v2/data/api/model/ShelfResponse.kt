/*
 * Serializable response for one numbered shelf and the positions on it.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class ShelfResponse(
    val number: Int,
    val positions: List<PositionResponse>
)
