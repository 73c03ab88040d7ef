/*
 * Fetches planograms for a PLU from the component's repository, wrapping the list or the logged
 * error in a Result.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItem
import java.util.concurrent.CancellationException

internal suspend fun DefaultPlanogramComponent.fetchPlanogramsResult(plu: String): Result<List<PlanogramItem>> =
    try {
        Result.success(planogramRepository.fetchPlanograms(plu))
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // A cancellation of the caller is rethrown instead of being wrapped
        if (throwable is CancellationException) {
            // Throws only if the calling coroutine is cancelled; a CancellationException from the
            // repository while the caller stays active is returned as a failure.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(throwable)
    }
