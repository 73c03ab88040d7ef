/*
 * Serializable response for one numbered shelf and the positions it holds.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class ShelfResponse(
    val number: Int,
    val positions: List<PositionResponse>
)
