/*
 * Keeps the inventory screen state in step with use-case streams for the active inventory, the
 * point info and the unscanned parcels of the current inventory. observeData starts four
 * collectors and keeps their jobs so they can be cancelled together, and a change of filters
 * restarts them all through updateData. A change of currentInventoryId swaps the parcels
 * subscription, which is held in its own job.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent

class DefaultInventoryComponent : BaseFivePostMviComponent(), UnaMigrationInventoryComponent {

    /**
     * Holds only the latest parcels subscription and is replaced whenever the inventory id
     * changes.
     */
    private var unscannedParcelsJob: Job? = null

    private var dataJobs: List<Job> = emptyList()

    // Shows the loading flag while the block runs; the flag is cleared even if the block throws.
    private fun launchWithLoading(block: suspend () -> Unit) {
        launch {
            updateState {
                val newState = it.copy(isLoading = true)
                newState
            }
            try {
                block()
            } finally {
                updateState {
                    val newState = it.copy(isLoading = false)
                    newState
                }
            }
        }
    }

    // Cancels the running observers and starts them again.
    private fun observeData() {
        // Cancelling first keeps a restart from leaving duplicate collectors writing the same
        // state fields.
        dataJobs.forEach { it.cancel() }
        dataJobs = listOf(
            launch {
                getActiveInventoryUseCase()
                    .collect { inventory ->
                        updateState { it.copy(activeInventory = inventory) }
                    }
            },
            launch {
                getPointInfoUseCase().collect {
                    updateState { state ->
                        val newState = state.copy(inventoryPointInfo = it)
                        newState
                    }
                }
            },
            launch {
                state
                    .map { it.filters }
                    .distinctUntilChanged()
                    .drop(1)
                    .collect { updateData() }
            },
            launch {
                // After every restart this emits the current id again, so the parcels subscription
                // is re-created as well.
                state.map { it.currentInventoryId }.distinctUntilChanged().collect { collectUnscannedParcels(it) }
            }
        )
    }

    private suspend fun collectUnscannedParcels(inventoryId: String?) {
        // A null id cancels the old stream and empties the list, so parcels of a previous
        // inventory are not left in state.
        unscannedParcelsJob?.cancel()
        if (inventoryId == null) {
            updateState { it.copy(unscannedParcels = emptyList()) }
            return
        }

        unscannedParcelsJob = launch {
            getInventoryUnscannedParcelsUseCase(inventoryId).collect { list ->
                updateState { it.copy(unscannedParcels = list) }
            }
        }
    }

    /**
     * A filter change reloads by re-subscribing every stream rather than fetching once.
     */
    private suspend fun updateData() {
        observeData()
    }
}
