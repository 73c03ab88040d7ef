/*
 * Refreshes cargoes to obtain and the store summary in two coroutines on the given context, run
 * alongside each other.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.core.network.isLoading

internal class UpdateDataBlock(
    private val context: CoroutineContext,
    private val model: FivePostObtainCargoesViewModel,
) {
    // A load already in progress is awaited instead of being started again
    fun CoroutineScope.launchUpdates(): Job {
        // This job is not returned, so joining the returned job does not wait for the cargo
        // refresh.
        launch(context) {
            // getOrThrow turns a failed load into an exception in this coroutine, so a handler in
            // context can report it.
            if(model.cargoesToObtainState.isLoading()) model.cargoesToObtainState.filterIsResult().first().getOrThrow()
            else model.fivePostRepository.cargoesToObtain.update()
        }
        // Only this store-summary job is handed back to the caller.
        return launch(context) {
            if(model.storeSummaryState.isLoading()) model.storeSummaryState.filterIsResult().first().getOrThrow()
            else model.fivePostRepository.storeSummary.update()
        }
    }
}
