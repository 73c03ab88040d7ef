/*
 * Decoded planogram segment holding its number and the positions it contains.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.model

import kotlinx.serialization.Serializable

@Serializable
class PlanogramSegmentDao(
    val number: Int,

    val positions: List<PlanogramPositionDao>
)
