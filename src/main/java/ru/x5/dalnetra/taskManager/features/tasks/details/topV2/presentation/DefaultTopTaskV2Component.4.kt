package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.State
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

class DefaultTopTaskV2Component(
    componentContext: ComponentContext,
    private val taskId: String,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext),
    TopTaskV2Component {

    /**
     * Starts at ALL; "go to all products" resets it back to ALL.
     */
    private val filterFlow: MutableStateFlow<FilterByProductStatusShelf> = MutableStateFlow(FilterByProductStatusShelf.ALL)

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.RetryLoadingClick -> fetchTopTask()
            is Intent.PrintButtonClick -> handleProductPrintButtonClick(intent.uiTopTaskProduct)
            is Intent.MovementsButtonClick -> handleMovementsButtonClick(intent.plu)
            is Intent.PutOnShelfFinishedButtonClick -> handlePutOnShelfFinishedButtonClick(intent.uiTopTaskProduct)
            is Intent.IsInStockButtonClick -> handleIsInStockButtonClick(intent.uiTopTaskProduct)
            is Intent.NotInStockButtonClick -> handleNotInStockButtonClick(intent.uiTopTaskProduct)
            is Intent.NotOnShelfButtonClick -> handleNotOnShelfButtonClick(intent.uiTopTaskProduct)
            Intent.PrintQueueButtonClick -> handlePrintQueueButtonClick()
            is Intent.FilterClick -> handleFilterClick(intent.filterByProductStatusShelf)
            is Intent.PrintQueueResult -> handlePrintQueueResult(intent.printedPluList)
            is Intent.ScannerResult -> handleScannerResult(intent.uiBarcodeList)
            is Intent.ProductImageClick -> handleProductImageClick(intent.uiTopTaskProduct)
            Intent.ScannerButtonClick -> handleScannerButtonClick()
            is Intent.ExecutorClick -> handleExecutorClick()
            Intent.InstructionClick -> handleInstructionClick()
            Intent.BackClick -> route(Route.Back)
            Intent.GoToAllProductsClick -> handleGoToAllProductsClick()
            is Intent.EmployeeReassigned -> handleEmployeeReassigned()
        }
    }

    private fun handleInstructionClick() {
        // Does nothing while the task is not loaded or has no instruction.
        dataOrNull(state.value.uiTopTask)?.instruction?.let {
            route(Route.InstructionScreen(it))
        }
    }

    private fun handleNotOnShelfButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        // Analytics are recorded before the status request starts, so they are logged even if the
        // request later fails.
        withExecutorAndTaskStatusCheck {
            topTaskV2Analytics.notOnShelfButtonClicked()
            launch { sendNotOnShelfStatus(uiTopTaskProduct) }
        }
    }


    private fun handleIsInStockButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        withExecutorAndTaskStatusCheck {
            topTaskV2Analytics.isInStockButtonClick()
            launch { sendIsInStockStatus(uiTopTaskProduct) }
        }
    }

    // Only department managers and their deputies may reassign the task.
    private fun handleExecutorClick() {
        launch {
            val isDepartmentManager = hasPermissionUseCase.invoke("AURA_DEPARTMENT_MANAGER")
            val isDeputyDepartmentManager = hasPermissionUseCase.invoke("AURA_DEPUTY_DEPARTMENT_MANAGER")

            // Either permission is enough. Without both, the click is silently ignored.
            val permissionVerdict = isDepartmentManager || isDeputyDepartmentManager
            if (!permissionVerdict) return@launch

            route(
                Route.ReassignBottomSheet(
                    storeSapId = state.value.storeSapId!!,
                    taskId = taskId,
                    assigneeId = dataOrNull(state.value.uiTopTask)?.taskAssignee?.id,
                    onEmployeeReassigned = { postIntent(Intent.EmployeeReassigned) }
                )
            )
        }
    }

    private fun handleNotInStockButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        withExecutorAndTaskStatusCheck {
            topTaskV2Analytics.notInStockButtonClick()
            launch { sendNotInStockStatus(uiTopTaskProduct) }
        }
    }

    fun workWithAutoAdaptation(uiTopTaskProduct: UiTopTaskProduct) {
        launch {
            // Marks the product OUT_OF_STOCK and sends its current stock; a null stock is sent as
            // 0f.
            val result = runCatching { setProductStatus(uiTopTaskProduct.id, TopTaskProductStatusShelf.OUT_OF_STOCK, (uiTopTaskProduct.stock ?: 0f)) }
                .onFailure { e ->
                    Logger.e(messageString = "", throwable = e)
                    // runCatching also catches cancellation. If this coroutine was cancelled,
                    // ensureActive rethrows so the cancellation propagates and is not reported as
                    // a task error. A CancellationException thrown while the coroutine is still
                    // active falls through to the error handler.
                    if (e is CancellationException) ensureActive()

                }

            // Reached only for failures that did not cancel the coroutine; these go to the shared
            // task error handling.
            result
                .exceptionOrNull()
                ?.let { handleAuraTasksError(it) }
        }
    }

    /**
     * True only when local inventory is allowed and stock is above zero; a null stock counts as
     * 0f, so it gives false.
     */
    fun UiTopTaskProduct.isAutoAdaptationCreationAllowed(): Boolean = isLocalInventoryAllowed && (stock ?: 0f) > 0f

    private fun handlePutOnShelfFinishedButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        withExecutorAndTaskStatusCheck {
            topTaskV2Analytics.putOnShelfFinishedButtonClick()
            launch { sendPutOnShelfFinishedStatus(uiTopTaskProduct) }
        }
    }

    private fun handleGoToAllProductsClick() {
        filterFlow.update { FilterByProductStatusShelf.ALL }
    }

    /**
     * Reached through the reassign sheet's callback; reloads the task so the new assignee is
     * shown.
     */
    private fun handleEmployeeReassigned() {
        fetchTopTask()
    }

    fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        launch {
            processOutcomingEvent(outcomingEvent)
        }
    }

    /**
     * The check passes a flag. When true the scanner opens at once; when false the suspending
     * reassignAndRouteToScanner runs in a coroutine first.
     */
    private fun handleScannerButtonClick() = withExecutorAndTaskStatusCheck {
        if (it) {
            routeToScanner()
        } else {
            launch { reassignAndRouteToScanner() }
        }
    }

    fun routeToScanner() {
        topTaskV2Analytics.scannerButtonClicked()

        route(
            Route.ScannerScreen { postIntent(Intent.ScannerResult(it)) }
        )
    }

}
