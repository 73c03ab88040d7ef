/*
 * Defines the contract of the layout screen as an MVI component. The UI sends Intent values,
 * renders a single State, reacts to one-off Effect values and follows Route values for navigation.
 * Intents cover loading, scanning, filtering, per-product state changes, highlighting, removal,
 * printing and moving to or from storage. Routes carry what the next screen needs, such as photo
 * lists, filter categories or price tags. Public Int ids for the checked states sit beside the
 * interface.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.FooterButtonType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.LayoutProductItem

private const val KEY_SCAN_HARDWARE = "scanHardware"

private const val MAX_PRODUCTS_IN_BASKET = 90

const val STATE_POSITIVE_CHECKED_ID: Int = 1

const val STATE_NEGATIVE_CHECKED_ID: Int = 0

interface UnaMigrationLayoutComponent : ScreenMviComponent<
        UnaMigrationLayoutComponent.Intent,
        UnaMigrationLayoutComponent.State,
        UnaMigrationLayoutComponent.Effect,
        UnaMigrationLayoutComponent.Route
> {

    // Each user action or outside result reaches the component as one of these. Data objects carry
    // no payload; data classes carry the product id, barcode, categories or layout involved.
    sealed interface Intent : UiIntent {

        data object Load : Intent

        data object Scan : Intent

        data object FilterClick : Intent

        data object OpenLayoutSettings : Intent

        data object Back : Intent

        data object Confirm : Intent

        data class ApplyFilter(val categories: List<Int>) : Intent

        data object LeaveStorage : Intent

        data object ToStorage : Intent

        data class ClickPhoto(val productId: String) : Intent

        data class ProductStateChanged(val productId: String, val state: Int) : Intent

        data class ScanResult(val barcode: UiBarcode) : Intent

        data class Highlight(val productId: String, val isHighlighted: Boolean) : Intent

        data class SelectedLayout(val layout: Layout?) : Intent

        data object Clear: Intent

        data object Cleared: Intent

        data object Print : Intent

        data class Remove(val productId: String) : Intent

        data object AddProductAfterConfirmation : Intent
    }

    // Only one effect exists: a request to show a dialog that asks whether to add the given
    // product.
    sealed interface Effect : UiEffect {

        class ShowAddProductConfirmationDialog(
            val product: UnaMigrationLayoutGkProduct
        ) : Effect
    }

    sealed interface Route : UiRoute {
        object Scan : Route
        /**
         * Carries the photo list together with a position within it.
         */
        class Gallery(
            val photos: List<String>,
            val currentPosition: Int,
        ) : Route
        class Filter(val categories: List<Int>) : Route

        object Back : Route

        /**
         * selectedLayout may be null, as may the layout sent back through Intent.SelectedLayout.
         */
        class OpenLayoutSettings(val selectedLayout: Layout?) : Route
        class Print(val priceTags: List<PrintPriceTagParams.PriceTag>) : Route
    }

    // The defaults describe the screen before anything loads. It has no title, items or footer
    // buttons, uses HALL as the empty-state mode, and has null for both the scroll target and the
    // active filter count.
    data class State(
        val isLoading: Boolean = false,
        val title: String? = null,
        val subtitle: String? = null,
        val items: List<LayoutProductItem> = emptyList(),
        val modeForEmptyState: LayoutMode = LayoutMode.HALL,
        val footerButtons: List<FooterButtonType> = emptyList(),
        val scrollToProductId: String? = null,
        val activeFiltersCount: Int? = null,
    ) : UiState
}
