/*
 * Carries a filtered list of positions together with a BakeryPositionStatusCounts value. Both
 * travel as one result object.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition

data class FilteredBakeryPositions(
    val positions: List<BakeryPosition>,
    val statusCounts: BakeryPositionStatusCounts
)
