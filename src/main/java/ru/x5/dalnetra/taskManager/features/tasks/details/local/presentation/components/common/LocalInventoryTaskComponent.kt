/*
 * Declares the MVI contract of the local inventory task screen. The view sends Intent values in
 * and reads an immutable State out, and the component opens Route destinations for screens,
 * dialogs and sheets. Most routes carry callback lambdas, so a scanner, dialog, sheet or picker
 * hands its result straight back to whoever built the route. Two child components, task info and
 * the bottom bar, are exposed next to that contract for the screen to host.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.UiLocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.UiLocalInventoryTaskExtraInfo
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * The four type arguments bind BaseScreenComponent to the nested contract types below, so this
 * screen's intents, state, effects and routes cannot be mixed with another screen's.
 */
interface LocalInventoryTaskComponent :
    BaseScreenComponent<LocalInventoryTaskComponent.Intent, LocalInventoryTaskComponent.State, LocalInventoryTaskComponent.Effect, LocalInventoryTaskComponent.Route> {
    val taskInfoComponent: TaskInfoComponent
    val localInventoryBottomBarComponent: LocalInventoryBottomBarComponent
    /**
     * These two methods sit outside the Intent stream and are called directly on the component.
     * The recount callback receives the quantity changes as one LiProductQuantityChanges value.
     */
    fun onRefreshDetailTask()
    fun onProductRecountSuccess(liProductQuantityChanges: LiProductQuantityChanges)

    sealed interface Route : UiRoute {
        data object Back : Route

        // The scanner reports a List of barcodes, so one result can hold several entries. onClose
        // defaults to a no-op, so a caller may ignore a closed scanner.
        data class ScannerScreen(
            val onResult: (List<UiBarcode>) -> Unit,
            val onClose: () -> Unit = {},
        ) : Route

        // Product, FinishTaskBottomSheet, ReassignBottomSheet and ExecutorSelectionBottomSheet are
        // plain classes, so two instances with equal fields still compare unequal. The data-class
        // routes compare by fields, but their lambda fields compare by reference, so two otherwise
        // equal routes built with fresh lambdas also differ.
        class Product(
            val productId: String,
            val localInventoryId: String,
            val hasDeletePermission: Boolean,
            val originTypeLITask: OriginTypeLITask,
            val substatus: LocalInventoryTaskSubstatus,
        ) : Route

        // fromProduct records whether deletion was started from a product, and both callbacks
        // default to no-ops.
        data class DeleteItemDialog(
            val fromProduct: Boolean,
            val onDelete: () -> Unit = {},
            val onDismiss: () -> Unit = {}
        ) : Route

        data class GalleryScreen(val photos: List<String>, val photoIndex: Int) : Route

        class FinishTaskBottomSheet(
            val title: String,
            val text: String,
            val positiveButtonText: String? = null,
            val negativeButtonText: String? = null,
            val onPositiveButtonClick: () -> Unit = {},
            val onNegativeButtonClick: () -> Unit = {},
            val onDismiss: () -> Unit = {},
        ) : Route

        // onResult takes a non-null Long, while assignedEmployeeId may be null when no employee is
        // given.
        class ReassignBottomSheet(
            val taskId: String,
            val assignedEmployeeId: Long?,
            val onResult: (Long) -> Unit,
        ) : Route

        // onExecutorSelected accepts null, so this picker can report that no executor was chosen,
        // unlike ReassignBottomSheet.
        class ExecutorSelectionBottomSheet(
            val currentExecutorId: Long? = null,
            val currentExecutorName: String? = null,
            val onExecutorSelected: (Long?) -> Unit,
            val onDismiss: () -> Unit = {},
        ) : Route

        // A null filter means no detailed filter, matching the null default of
        // State.detailedFilter, and onAccept may pass null back to clear it.
        data class FilterProduct(
            val currentFilter: UiDetailedFilter?,
            val onAccept: (UiDetailedFilter?) -> Unit = {}
        ) : Route

        data class SortTask(
            val sortMode: UiSortMode,
            val onAccept: (UiSortMode) -> Unit = {}
        ) : Route

        data class ProductHistoryScreen(
            val plu: String
        ) : Route

        data class Warning(
            val text: String,
            val buttonText: String,
            val title: String? = null,
            val onButtonClick: () -> Unit = {},
            val onDismiss: () -> Unit = {},
        ) : Route

        data class InstructionScreen(
            val title: String,
            val instruction: String
        ) : Route
    }

    /**
     * Intents with no payload are data objects. Product-level intents name their item either by
     * productId or by plu, so handlers must look products up by the matching key.
     */
    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data object SortClick : Intent

        data object FilterProductClick : Intent

        data class ScannerResult(
            val uiBarcodeList: List<UiBarcode>,
        ) : Intent

        data class ProductImageClick(val imageUrl: String) : Intent

        data object ToggleAllProductSelection : Intent

        data class ProductSelectionToggle(val productId: String) : Intent

        data class ProductClick(val productId: String) : Intent

        data object ExecutorClick : Intent

        data object GoToAllProductsClick : Intent

        data class FilterProductChange(val selectedFilter: UiDetailedFilter?) : Intent

        data object ResetFilter : Intent

        data class ProductQuantityIncrement(val plu: String) : Intent

        data class ProductQuantityDecrement(val plu: String) : Intent

        /**
         * The new quantity arrives as raw String text rather than a number, so converting and
         * validating it is left to whoever handles the intent.
         */
        data class ProductQuantityValueChange(val plu: String, val value: String) : Intent

        data class SortChange(val uiSortMode: UiSortMode) : Intent

        data class FilterChipClick(val filter: UiProductStatusFilter) : Intent

        data class ProductHistoryClick(val plu: String) : Intent

        data object InstructionClick : Intent

        data object RetryClick : Intent

        data object CheckDiffSubstatus : Intent

        data object DebugClearDatabase : Intent

        data object EmployeeReassigned : Intent
    }

    /**
     * No effect subtypes are declared in this contract.
     */
    sealed interface Effect : UiEffect

    /**
     * Every field has a default, so State() is a usable initial value: content and extra info both
     * start as DataState.Loading, the status filter is ALL, the sort comes from
     * UiSortMode.defaultSort() and no detailed filter is set.
     */
    data class State(
        val taskId: String = "",
        val originTypeLITask: OriginTypeLITask = OriginTypeLITask.UNKNOWN,
        val productStatusFilter: UiProductStatusFilter = UiProductStatusFilter.ALL,
        val uiSortMode: UiSortMode = UiSortMode.defaultSort(),
        val detailedFilter: UiDetailedFilter? = null,
        val fullScreenLoader: Boolean = false,
        val taskInfoExtraDataState: DataState<UiLocalInventoryTaskExtraInfo> = DataState.Loading(),
        val contentState: DataState<UiLocalInventoryTask> = DataState.Loading(),
        val isDebug: Boolean = false,
        val showCheckDiffRefreshButton: Boolean = false,
    ) : UiState
}
