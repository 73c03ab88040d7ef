/*
 * Holds per-position fact session states in a map keyed by String, empty by default.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact

data class BakeryFactSessionState(
    val positions: Map<String, BakeryPositionFactSessionState> = emptyMap()
)
