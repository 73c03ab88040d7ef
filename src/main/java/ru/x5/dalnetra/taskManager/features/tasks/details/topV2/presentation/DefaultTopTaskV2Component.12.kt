/*
 * Reloads one top task for the current store: it clears the cached task, marks the screen and the
 * task info component as loading, then fetches the store, the task and fresh product data in a
 * launched coroutine. Printers load in parallel through an async job. On success the task is
 * published only after the printer job finishes and then the callback runs. On failure the task
 * info component gets an error event and the error goes to handleAuraTasksError.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import co.touchlab.kermit.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.isInFinishedStatus
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import java.util.concurrent.CancellationException

// The fetchTopTask flow: it loads the store and the top task, fetches printers and product
// details, and publishes the result or reports the error.
// Members used here, declared elsewhere in the class:
//   fun getTaskInfoComponent(): DefaultTaskInfoComponent
//   private fun getFetchTopTaskUseCase(): FetchTopTaskUseCase
//   private fun getFetchAndUpdateProductsFromGkUseCase(): FetchAndUpdateProductsFromGkUseCase
//   private fun getFetchPrintersUseCase(): FetchPrintersUseCase
//   private fun getStoreInfoStorage(): StoreInfoStorage
//   suspend fun handleAuraTasksError(throwable: Throwable)
class DefaultTopTaskV2Component(
    private val taskId: String
) : DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>(),
    TopTaskV2Component {

    /**
     * Holds the last fully loaded task; null means nothing loaded or a reload in progress.
     */
    private val topTaskLocalFlow = MutableStateFlow<TopTask?>(null)

    private fun fetchTopTask(
        onTaskFetched: () -> Unit
    ) {
        // Printers are fetched alongside the task; a failure is only logged
        val fetchPrintersAsync = async {
            runCatching<Unit> {
                getFetchPrintersUseCase().invoke()
            }.onFailure {
                Logger.e("", it)
                // ensureActive rethrows only if this coroutine itself is cancelled, so real
                // cancellation still propagates while other cancellation exceptions are just
                // logged.
                if (it is CancellationException) coroutineContext.ensureActive()
            }
        }
        // Cleared first so that no earlier task stays visible while the new one loads.
        topTaskLocalFlow.update { null }
        getTaskInfoComponent().sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.Loading)
        updateStateBy {
            copy(
                topTask = DataState.Loading()
            )
        }
        launch {
            // A null store throws here, outside the runCatching below, so that error does not
            // reach handleAuraTasksError.
            val store = getStoreInfoStorage().get()!!
            val commercialNetwork =
                CommercialNetwork.fromCode(store.commercialNetwork)

            // storeSapId must be set before the product fetch, which reads it back from state with
            // !!.
            updateStateBy {
                copy(
                    commercialNetwork = commercialNetwork,
                    storeSapId = store.sapCode
                )
            }
            val result: Result<TopTask> = runCatching {
                val topTask = getFetchTopTaskUseCase().invoke(
                    storeIdentifier = store.sapCode,
                    taskIdentifier = taskId
                )
                // Products already in a finished shelf status are kept unchanged; only the others
                // go to the refresh below.
                val fetchFromGkProductsSilently =
                    topTask.products.filter { isInFinishedStatus(it.statusShelf) }
                val fetchFromGkProducts =
                    topTask.products.filter { !isInFinishedStatus(it.statusShelf) }
                getFetchAndUpdateProductsFromGkUseCase()(
                    storeSapId = state.value.storeSapId!!,
                    taskSapId = taskId,
                    products = fetchFromGkProducts,
                    batchSize = topTask.itemsBatchSize
                ).let { updatedProducts ->
                    topTask.copy(products = updatedProducts + fetchFromGkProductsSilently)
                }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()
            }
            result.onSuccess { topTask ->
                fetchPrintersAsync.await()
                topTaskLocalFlow.update { topTask }
                onTaskFetched()
            }.onFailure {
                getTaskInfoComponent().sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.LoadTaskError)
                handleAuraTasksError(it)
            }
        }
    }
}
