/*
 * Combines one position's confirmed fact with an optional pending fact and an optional failure.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact

data class BakeryPositionFactSessionState(
    val pending: PendingFact? = null,
    val confirmed: ConfirmedFact,
    val failure: FailedFact? = null
)
