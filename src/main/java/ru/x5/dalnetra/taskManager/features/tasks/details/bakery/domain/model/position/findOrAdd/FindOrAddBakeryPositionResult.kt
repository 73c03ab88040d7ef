/*
 * Models the outcome of a find-or-add on a bakery position: either an existing one was found or a
 * new one was added.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.findOrAdd

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition

sealed interface FindOrAddBakeryPositionResult {

    data class Found(override val position: BakeryPosition) : FindOrAddBakeryPositionResult
    data class Added(override val position: BakeryPosition) : FindOrAddBakeryPositionResult

    /**
     * Both cases carry the position, so callers can read it without matching on the case.
     */
    val position: BakeryPosition
}
