/*
 * Declares the MVI contract for a task details screen, covering its state, the user intents it
 * accepts, an empty effect type and the navigation routes it can request. Intents go in and routes
 * come out through the BaseScreenComponent generic parameters. Two routes carry callbacks whose
 * parameter types match intents: ScannerScreen's List<UiBarcode> matches ScannerResult, and
 * ReassignBottomSheet's Long? matches ExecutorClick.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.ProductCountByFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.print.PrintData
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.UiTopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * The nested types fill the base generic parameters in the order Intent, State, Effect, Route, so
 * reordering them would mismatch the base contract.
 */
interface TopTaskV2Component : BaseScreenComponent<
    TopTaskV2Component.Intent,
    TopTaskV2Component.State,
    TopTaskV2Component.Effect,
    TopTaskV2Component.Route,
    > {
    /**
     * A separate child component exposed next to this screen's own MVI flow.
     */
    val taskInfoComponent: TaskInfoComponent

    /**
     * Every field has a default, so State() is a valid starting value: the task is Loading, the
     * identifiers and printData are null, the lists are empty and the filter is ALL.
     */
    data class State(
        val uiTopTask: DataState<UiTopTask> = DataState.Loading(),
        val commercialNetwork: CommercialNetwork? = null,
        val storeSapId: String? = null,
        val taskId: String? = null,
        val itemLayoutsList: List<ItemLayouts> = emptyList(),
        val printQueue: List<PrintPriceTagParams.PriceTag> = emptyList(),
        val filterByProductStatusShelf: FilterByProductStatusShelf = FilterByProductStatusShelf.ALL,
        val productCountByFilterList: List<ProductCountByFilter> = emptyList(),
        val printData: PrintData? = null,
        val fullScreenLoader: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data class FilterClick(
            val filterByProductStatusShelf: FilterByProductStatusShelf,
        ) : Intent

        data object RetryLoadingClick : Intent

        data object BackClick : Intent

        data object InstructionClick : Intent

        data object ScannerButtonClick : Intent

        data object GoToAllProductsClick : Intent

        data object PrintQueueButtonClick : Intent

        /**
         * Holds the same List<UiBarcode> type that ScannerScreen.onResult receives.
         */
        data class ScannerResult(
            val uiBarcodeList: List<UiBarcode>,
        ) : Intent

        data class ProductImageClick(
            val uiTopTaskProduct: UiTopTaskProduct,
        ) : Intent

        data class MovementsButtonClick(
            val plu: String,
        ) : Intent

        data class IsInStockButtonClick(
            val uiTopTaskProduct: UiTopTaskProduct,
        ) : Intent

        data class NotInStockButtonClick(
            val uiTopTaskProduct: UiTopTaskProduct,
        ) : Intent

        data class PutOnShelfFinishedButtonClick(
            val uiTopTaskProduct: UiTopTaskProduct,
        ) : Intent

        data class NotOnShelfButtonClick(
            val uiTopTaskProduct: UiTopTaskProduct,
        ) : Intent

        data class PrintButtonClick(
            val uiTopTaskProduct: UiTopTaskProduct,
        ) : Intent

        /**
         * Identifies printed items only by PLU strings; an empty list is allowed by the type.
         */
        data class PrintQueueResult(
            val printedPluList: List<String>,
        ) : Intent

        /**
         * The nullable Long matches ReassignBottomSheet's assignedEmployeeId and onResult types.
         */
        data class ExecutorClick(
            val employeeId: Long?,
        ) : Intent

        data object EmployeeReassigned : Intent
    }

    /**
     * Has no subtypes, so no Effect value can be created and the screen emits no effects.
     */
    sealed interface Effect : UiEffect {
    }

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * As a data class holding a lambda, equality compares the function by reference, so two
         * routes with separate lambda instances are never equal.
         */
        data class ScannerScreen(
            val onResult: (List<UiBarcode>) -> Unit,
        ) : Route

        data class PrintPriceTagScreen(
            val params: PrintPriceTagParams,
        ) : Route

        data class MovementsScreen(
            val plu: String,
        ) : Route

        data class InstructionScreen(
            val instruction: String,
        ) : Route

        /**
         * Nothing here checks that photoIndex lies within photos or that photos is non-empty.
         */
        data class GalleryScreen(
            val photos: List<String>,
            val photoIndex: Int,
        ) : Route

        /**
         * sapId and taskId are non-null, while State.storeSapId and State.taskId are nullable, so
         * both must be resolved to non-null before this route can be built.
         */
        data class ReassignBottomSheet(
            val sapId: String,
            val taskId: String,
            val assignedEmployeeId: Long?,
            val onResult: (Long?) -> Unit,
        ) : Route
    }
}
