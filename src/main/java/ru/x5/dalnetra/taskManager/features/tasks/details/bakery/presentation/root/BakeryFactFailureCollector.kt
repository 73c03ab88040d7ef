/*
 * Reports each position's fact failure to the root component at most once per revision, keeping
 * the highest handled revision per position in the root's map so that re-emitted session states do
 * not repeat a dispatch.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryFactSessionState

/**
 * Dispatches the fact failure of each position once per failure revision.
 */
internal class BakeryFactFailureCollector(
    private val outer: DefaultBakeryTaskRootComponent,
) : FlowCollector<BakeryFactSessionState> {

    override suspend fun emit(value: BakeryFactSessionState) {
        value.positions.forEach { (positionId, state) ->
            val failureOrNull = state.failure
            if (failureOrNull == null) return@forEach
            // Unseen positions start at -1, so revision 0 counts as new; with 3 stored, a repeated
            // 3 is skipped and 4 is dispatched.
            val lastHandled = outer.handledFactFailureRevisions[positionId] ?: -1L
            if (failureOrNull.revision > lastHandled) {
                outer.handledFactFailureRevisions[positionId] = failureOrNull.revision
                outer.dispatchFactSessionFailure(failureOrNull.error)
            }
        }
    }
}
