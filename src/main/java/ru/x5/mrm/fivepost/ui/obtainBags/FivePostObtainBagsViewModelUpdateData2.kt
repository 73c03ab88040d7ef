package ru.x5.mrm.fivepost.ui.obtainBags

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.core.network.isLoading

// Called on a supervisor scope: both refreshes run in parallel and fail independently
internal fun CoroutineScope.updateData(context: CoroutineContext, model: FivePostObtainBagsViewModel): Job {
    // This launch's Job is not returned, so callers can't wait for or cancel updateDataFirst
    // through the result.
    launch(context) {
        updateDataFirst(model)
    }
    // Only this job is returned, so joining it waits just for the store summary refresh.
    return launch(context) {
        if (model.storeSummaryState.isLoading()) {
            // A load is already running, wait for its result instead of starting another one
            model.storeSummaryState.filterIsResult().first().getOrThrow()
        } else {
            model.fivePostRepository.storeSummary.update()
        }
    }
}
