/*
 * Carries one shelf's number and its ordered list of positions as a kotlinx-serializable class.
 */
package ru.x5.mrm.task.planogram.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class ShelfResponse(
    val number: Int,
    val positions: List<PositionResponse>
)
