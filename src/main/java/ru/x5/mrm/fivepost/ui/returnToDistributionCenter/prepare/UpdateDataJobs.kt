/*
 * Starts two sibling coroutines in the receiver scope, one for the opened-bag resource and one for
 * the parcels. Each one either waits for a load already in progress or starts a new update.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.core.network.isLoading

// A resource that is already loading is awaited instead of being updated a second time.
private fun CoroutineScope.updateDataJobs(
    context: CoroutineContext,
    model: FivePostReturnToDistributionCenterPrepareViewModel
): Job {
    // This job is not returned, so a caller holding the result can't join or cancel the opened-bag
    // load through it.
    launch(context) {
        // If a load is already running, its first result is awaited, and getOrThrow rethrows a
        // failure inside this coroutine.
        if (model.currentOpenedBagResourceState.isLoading()) {
            model.currentOpenedBagResourceState
                .filterIsResult()
                .first()
                .getOrThrow()
        } else {
            model.currentOpenedBagResource.update()
        }
    }
    // Only the parcels job is returned, and it runs concurrently with the opened-bag job using the
    // same context.
    return launch(context) {
        if (model.parcelsResourceState.isLoading()) {
            model.parcelsResourceState
                .filterIsResult()
                .first()
                .getOrThrow()
        } else {
            model.parcelsResource.update()
        }
    }
}
