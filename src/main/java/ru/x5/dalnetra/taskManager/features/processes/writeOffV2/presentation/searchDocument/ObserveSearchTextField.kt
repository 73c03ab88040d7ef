/*
 * Refreshes the set of document ids that match the search query as a PLU code, then reapplies the
 * filters. A blank query clears the set and filters at once, with no fetch. Otherwise
 * countInProgress is raised, the use case is called, and the flag is lowered on both success and
 * failure before applyFilters runs.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun DefaultWriteOffDocumentSearchComponent.observeSearchTextField() {
    val oldState = state.value
    // Lowercased before use, so a query of "AB12" is sent as "ab12".
    val searchQuery = oldState.searchQuery.orEmpty().lowercase()
    if (searchQuery.isBlank()) {
        foundDocumentIdsByPlu = null
        applyFilters()
        return
    }

    updateState {
        copy(
            countInProgress = true,
        )
    }

    val result = try {
        val documentsByPlu = fetchWriteOffUseCase.invoke(
            pluCode = searchQuery,
        )
        // Documents with a null id are dropped, and duplicate ids collapse into one entry of the
        // set.
        val documentIdsByPlu = documentsByPlu.mapNotNull {
            it.id
        }.toSet()
        foundDocumentIdsByPlu = documentIdsByPlu
        Result.success(Unit)
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // Rethrows if the coroutine itself was cancelled
        if (throwable is CancellationException) {
            // If the coroutine is still active, the exception falls through and is handled like
            // any other failure.
            currentCoroutineContext().ensureActive()
        }
        foundDocumentIdsByPlu = null
        Result.failure(throwable)
    }
    // On failure the id set is cleared; only Exceptions, not Errors, reach onException.
    result.exceptionOrNull()?.let { throwable ->
        updateState {
            copy(countInProgress = false)
        }
        if (throwable is Exception) {
            onException(throwable)
        }
    }

    if (result.isSuccess) {
        updateState { copy(countInProgress = false) }
    }

    applyFilters()
}
