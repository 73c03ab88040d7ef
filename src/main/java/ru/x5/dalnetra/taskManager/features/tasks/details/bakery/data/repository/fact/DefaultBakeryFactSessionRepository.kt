package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.fact

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryPositionFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.ConfirmedFact
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.FailedFact
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.PendingFact

internal val DEFAULT_FACT_UPDATE_DEBOUNCE: Duration = 300.milliseconds
private const val INITIAL_REVISION = 0L

internal fun BakeryPosition.toInitialSessionState(): BakeryPositionFactSessionState {
    return BakeryPositionFactSessionState(
        confirmed = ConfirmedFact(
            revision = INITIAL_REVISION,
            position = this,
            source = ConfirmedFact.Source.INITIAL,
        ),
    )
}

/**
 * Returns one above the highest revision held by the confirmed, pending or failed fact. For
 * example, confirmed 2, pending 5 and no failure gives 6.
 */
internal fun BakeryPositionFactSessionState.nextRevision(): Long {
    return maxOf(confirmed.revision, pending?.revision ?: 0L, failure?.revision ?: 0L) + 1L
}

/**
 * Pending is checked first, so a pending fact at or above expectedRevision keeps the state
 * unsettled even when a failure or confirmation has also reached it.
 */
internal fun BakeryPositionFactSessionState.isSettled(expectedRevision: Long): Boolean {
    val hasActivePending = pending?.revision?.let { it >= expectedRevision } == true
    if (hasActivePending) {
        return false
    }

    val hasActiveFailure = failure?.revision?.let { it >= expectedRevision } == true
    return hasActiveFailure || confirmed.revision >= expectedRevision
}
