package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter

// Screen component of a local inventory task: product recount flow, scanner and task refresh.
class DefaultLocalInventoryTaskComponent(
    private val taskId: String
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(), LocalInventoryTaskComponent {
    private val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)

    
    override fun onProductRecountSuccess(liProductQuantityChanges: LiProductQuantityChanges) {
        launch {
            // Outside debug mode, every successful recount switches the product filter back to
            // TO_BE_COUNTED.
            if (state.value.isDebug.not()) {
                localProductStatusFilterFlow.update { UiProductStatusFilter.TO_BE_COUNTED }
            }

            // The check runs on the IO dispatcher; any Throwable it raises is logged and turned
            // into a failed Result.
            val isFirstRecountResult = try {
                Result.success(withContext(Dispatchers.IO) {
                    checkFirstRecount()
                })
            } catch (e: Throwable) {
                Logger.e(messageString = "", throwable = e)
                // Cancellation of the outer coroutine must still propagate
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }
            // A failed check is reported and then treated as not first, so the non-first recount
            // path still runs.
            val isFirstRecount = isFirstRecountResult.onFailure {
                handleErrors(it)
            }.getOrDefault(false)

            if (isFirstRecount) {
                handleFirstRecount(liProductQuantityChanges)
            } else {
                handleNonFirstRecount()
            }
        }
    }

    fun handleScanClick() {
        withExecutorCheck {
            localInventoryTaskAnalytics.scannerButtonClicked()
            // Scanned barcodes come back into this component as an Intent.ScannerResult.
            route(
                Route.ScannerScreen(
                    { barcodes -> postIntent(Intent.ScannerResult(barcodes)) },
                    { localInventoryTaskAnalytics.scannerCloseClicked() },
                )
            )
        }
    }

    private suspend fun handleFirstRecount(liProductQuantityChanges: LiProductQuantityChanges) {
        updateStateBy { copy(isFirstRecountInProgress = true) }
        val result = try {
            Result.success(withContext(Dispatchers.IO) {
                // Throws if the task has not been loaded yet; the catch below logs it and passes
                // it to handleErrors.
                val inventoryId = localInventoryTaskFlow.value!!.inventoryId

                localInventoryFirstRecountUseCase(
                    taskId = taskId,
                    liProductQuantityChanges = liProductQuantityChanges,
                    ndv = inventoryId,
                )

                // Cleared only after the use case returns without throwing, then the task is
                // reloaded, replacing current data.
                updateStateBy { copy(isFirstRecountInProgress = false) }
                loadData(replace = true)
            })
        } catch (e: Throwable) {
            Logger.e(messageString = "", throwable = e)
            // Same as above: a cancelled caller rethrows instead of being reported as an error.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
        result.onFailure {
            handleErrors(it)
        }
    }

    override fun onRefreshDetailTask() {
        loadData(replace = true)
    }
}
