/*
 * Launches the inventory refresh as two coroutines in the given scope, both with the supplied
 * context. One refreshes the active inventory and then may prompt to start one. The other
 * refreshes unscanned parcels unless they are already loading. The returned Job is the second
 * launch's.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.core.network.isLoading
import ru.x5.mrm.database.entities.FivePostInventoryEntity

class UpdateDataSupervisorBlock(val context: CoroutineContext, val model:FivePostInventoryViewModel) {
    operator fun invoke(scope: CoroutineScope): Job = scope.launch(context) {
        // A load already in progress is awaited instead of starting another update
        if (model.activeInventoryState.isLoading())
            model.activeInventoryState.filterIsResult().first().getOrThrow()
        else
            model.activeInventoryResource.update()

        // A failed result throws here and skips the prompt; a successful null result means there
        // is no active inventory.
        if((model.activeInventoryState.filterIsResult().first().getOrThrow() as FivePostInventoryEntity?) == null) model.showStartInventoryMessage()
    }.let {
        scope.launch(context) {
            if (!model.unscannedParcelsState.isLoading())
                // A null resource, such as one for a missing inventory id, leaves nothing to
                // refresh.
                model.unscannedParcelsResourceStateFlow.value?.update()
        }
    }
}
