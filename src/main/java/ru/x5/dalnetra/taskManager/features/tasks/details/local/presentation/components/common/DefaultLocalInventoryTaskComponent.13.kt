/*
 * Holds the loaded local inventory task and the UI filter and selection state in
 * MutableStateFlows, and sends a product's quantity changes after a debounce. When the send
 * succeeds, productUpdateJob marks the matching products as SENT in the task flow; when it fails,
 * the error goes to handleErrors. handleErrors turns off the full-screen loader, resolves the
 * error through the task-manager error handler and passes it to a UI handler chosen by its kind.
 * resetUiFilterAndSelections puts the three filter and selection flows back to their starting
 * values.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerResolvedError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusFailureException

class DefaultLocalInventoryTaskComponent : DefaultBaseScreenComponent<
    LocalInventoryTaskComponent.Intent,
    LocalInventoryTaskComponent.State,
    LocalInventoryTaskComponent.Effect,
    LocalInventoryTaskComponent.Route>(),
    LocalInventoryTaskComponent {

    private val localProductStatusFilterFlow: MutableStateFlow<UiProductStatusFilter> =
        MutableStateFlow(UiProductStatusFilter.ALL)
    private val selectedIdsFlow: MutableStateFlow<Set<String>> =
        MutableStateFlow(emptySet())
    private val localDetailedFilterFlow = MutableStateFlow<UiDetailedFilter?>(null)

    /**
     * Stays null until a task is set, and productUpdateJob leaves it unchanged while it or its
     * product list is null.
     */
    internal val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)

    /**
     * launch returns a Job, so cancelling it during the delay means nothing is sent for these
     * changes.
     */
    private fun productUpdateJob(inventoryId: String, quantityChanges: LiProductQuantityChanges, plu: String) = launch {
        delay(PRODUCT_PATCH_DEBOUNCE_DELAY) // задержка перед отправкой изменений количества
        // ошибка логируется, отмена корутины не подавляется
        val result: Result<Unit> = try {
            getUpdateLocalInventoryProductQuantityChangesUseCase()(
                inventoryId,
                listOf(quantityChanges)
            )
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive rethrows only if this coroutine was itself cancelled, so real
            // cancellation propagates; a CancellationException thrown while the job is still
            // active is treated as an ordinary failure.
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        result.onSuccess {
            // Optimistic update: if another writer changed the flow between reading prevValue and
            // compareAndSet, the set fails and the loop rebuilds from the fresh value, so that
            // writer's change is not lost.
            while (true) {
                val prevValue = localInventoryTaskFlow.value ?: return@launch
                val products = prevValue.products ?: return@launch
                // Every product with this plu is marked, not just the first one.
                val updatedProducts = products.map { product ->
                    if (product.plu == plu) {
                        product.copy(status = LocalInventoryTaskProductSyncStatus.SENT)
                    } else {
                        product
                    }
                }
                val nextValue = prevValue.copy(products = updatedProducts)
                if (localInventoryTaskFlow.compareAndSet(prevValue, nextValue)) break
            }
        }.onFailure { t ->
            handleErrors(t)
        }
    }

    private fun resetUiFilterAndSelections() {
        localProductStatusFilterFlow.update { UiProductStatusFilter.ALL }
        selectedIdsFlow.update { emptySet() }
        localDetailedFilterFlow.update { null }
    }

    private suspend fun handleErrors(
        throwable: Throwable,
        disableLoaderIfActive: Boolean = true,
        showErrorOnUi: Boolean = true,
    ) {
        if (disableLoaderIfActive) {
            updateStateBy {
                // Returns the same state when the loader is already off, so no changed copy is
                // made.
                if (fullScreenLoader) copy(fullScreenLoader = false) else this
            }
        }
        val handler = getTaskManagerErrorHandler()
        val mappedError = throwable.asException()
        val resolvedError = handler.resolve(mappedError)
        // True only for an AuraTasks error whose HTTP code is 422; every other resolved kind
        // yields false.
        val isUnprocessableContentError = resolvedError.let { error ->
            (error as? TaskManagerResolvedError.AuraTasks)?.exception?.httpCode == 422
        }
        // With showErrorOnUi false, only a 422 AuraTasks error still reaches the UI, and any other
        // error stops here after the loader step.
        if (!showErrorOnUi && !isUnprocessableContentError) return
        when (resolvedError) {
            is TaskManagerResolvedError.Gk -> {
                showUniversalErrorSnackBar(resolvedError.exception.description)
            }

            is TaskManagerResolvedError.AuraTasks -> handleAuraTaskHttpError(resolvedError.exception)
            is TaskManagerResolvedError.Platform -> when (resolvedError.source) {
                is PollStatusFailureException -> handlePollStatusException(resolvedError.source as PollStatusFailureException)
                else -> handleOtherErrors(throwable)
            }

            is TaskManagerResolvedError.Legacy -> handleOtherErrors(throwable)
        }
    }
}
