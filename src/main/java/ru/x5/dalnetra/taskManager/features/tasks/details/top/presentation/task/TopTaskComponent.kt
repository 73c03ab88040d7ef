/*
 * Declares the contract of the deprecated task screen component: one State snapshot, the Intents
 * the view can send, an Effect type with no cases, and the Routes it can navigate to. Per-product
 * intents carry the product id as a String, while employee ids in Routes are Ints. Scan and
 * Reassign routes carry callbacks that the destination calls with its result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.ProductsListAction
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.TopTaskProductFilters
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiProductFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

private const val KEY_SCAN_HARDWARE = "scanHardware"

private const val PERMISSION_CHECK_SHELF_SCAN_MD_ALLOW = "CHECK_SHELF_SCAN_MD_ALLOW"
private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"
private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"
private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"
private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"

/**
 * The message says this screen is the old availability task, reached only when the
 * AURA_CHECK_SHELF_TASK_V2 permission is missing.
 */
@Deprecated("Старая задача доступности. Переход на нее возможен, если нет пермишена AURA_CHECK_SHELF_TASK_V2 для новой доступности")
interface TopTaskComponent : BaseScreenComponent<TopTaskComponent.Intent, TopTaskComponent.State, TopTaskComponent.Effect, TopTaskComponent.Route> {

    /**
     * productFilters and products are mutable snapshot lists, and copy() is shallow. A copied
     * State shares the same list instances, so changing a list in one copy changes it in the other
     * too. Each new State built with defaults gets fresh empty lists.
     */
    data class State(
        val isLoading: Boolean = false,
        val printSettingsParams: PrintSettingsParams? = null,
        val taskInfo: UiTaskInfo? = null,
        val userRole: Role? = null,
        val productFilters: SnapshotStateList<UiProductFilter> = mutableStateListOf(),
        val products: SnapshotStateList<UiTopTaskProduct> = mutableStateListOf(),
        val productsListAction: ProductsListAction = ProductsListAction.None,
        val isExistsPriceTagForPrint: Boolean = false,
    ) : UiState {
        /**
         * Only taskInfo and products count. A State with isLoading = true, no taskInfo and no
         * products is still empty.
         */
        fun isEmpty() = taskInfo == null && products.isEmpty()

        /**
         * PrintSettingsParams is a plain class, so two instances with the same printer and layout
         * names are not equal. This also affects equality of the State that holds it.
         */
        class PrintSettingsParams(
            val printerName: String,
            val layoutName: String,
        )
    }

    /**
     * The data object intents compare equal to themselves. Intents declared as plain classes use
     * reference equality, so two taps on the same product give two distinct intents.
     */
    sealed interface Intent : UiIntent {
        data object DismissPrinterSettingsClick : Intent
        data object LayoutSettingsClick : Intent
        data object PrintSettingsClick : Intent
        data object PrinterSettingsClick : Intent

        class SelectedLayout(val layout: Layout) : Intent

        data object Instruction : Intent
        data object Start : Intent
        data object BringBack : Intent
        data object BackClick : Intent

        class ProductsListActionChanged(val action: ProductsListAction) : Intent

        class ProductPhotoClick(val productId: String) : Intent

        class ProductMovementsClick(val productId: String) : Intent

        class ProductPrintClick(val productId: String) : Intent

        class ProductNoProductClick(val productId: String) : Intent

        class ProductTypesettingClick(val productId: String) : Intent

        class ProductOnShelfClick(val productId: String) : Intent

        class ProductNotOnShelfClick(val productId: String) : Intent

        class ProductPutOnShelfClick(val productId: String) : Intent

        class ProductFilterSelected(val filterType: TopTaskProductFilters.FilterType) : Intent

        data object PrintClick : Intent
        data object ScanClick : Intent
        data object Pause : Intent
        data object Resume : Intent
        data object ReassignClick : Intent
        data object Reassigned : Intent
        data object ExecutorClick : Intent
        data object Complete : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        object Back : Route

        class LayoutSettings(
            val selectedLayout: UiLayout
        ) : Route

        class Print(val productPriceTags: List<PrintPriceTagParams.PriceTag>) : Route

        class Movements(val plu: String) : Route

        /**
         * position selects which entry of photos is shown first.
         */
        class Gallery(val photos: List<String>, val position: Int) : Route

        /**
         * The scanning destination reports its barcodes through onResult. The list it passes may
         * hold several codes.
         */
        class Scan(val onResult: (result: List<UiBarcode>) -> Unit) : Route

        /**
         * departmentId may be null. onResult receives an Int chosen on the reassign screen.
         */
        class Reassign(val taskId: String, val employeeId: Int, val departmentId: Int?, val onResult: (Int) -> Unit) : Route

        class OpenEmployee(val employeeId: Int) : Route

        object PrinterSettings : Route

        /**
         * OpenInstruction is a data class, unlike the other routes with arguments, so two routes
         * with the same text are equal.
         */
        data class OpenInstruction(val text: String) : Route
    }
}
