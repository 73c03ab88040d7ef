/*
 * Declares the order details screen as an MVI component: the screen sends Intent values in,
 * observes State, and receives Effect and Route values out. Routes name the next screens, such as
 * scanning, acceptance, marked product, control scan or print reports. A separate observable slot
 * hosts the production date entry child.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderDetailsUiFilter
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderHeaderViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderPositionViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanControlCisesScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent

interface OrderDetailsComponent : ScreenMviComponent<
    OrderDetailsComponent.Intent,
    OrderDetailsComponent.State,
    OrderDetailsComponent.Effect,
    OrderDetailsComponent.Route
> {

    // Decompose slot holding at most one child; the configuration type is star-projected, so
    // callers can read the active EnterProductionDateComponent but not its configuration.
    val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>>

    // Every field has a default, so State() is a valid starting value: not loading, with no title,
    // header, positions or filters, and with the release button hidden. Null lists are distinct
    // from empty ones.
    data class State(
        val isLoading: Boolean = false,
        val toolbarTitle: String? = null,
        val headerData: OrderHeaderViewData? = null,
        val positionsList: List<OrderPositionViewData>? = null,
        val filters: List<OrderDetailsUiFilter>? = null,
        val isVisibleReleaseButton: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Carries a numeric arrival id, while the position intents below identify positions by a
         * String id.
         */
        data class Init(val arrivalId: Long) : Intent
        data class PositionClick(val positionId: String) : Intent
        data class PositionClearClick(val positionId: String) : Intent
        data class ScanResult(val barcode: UiBarcode) : Intent
        data class FilterSelected(val type: OrderDetailsUiFilter.FilterType) : Intent
        data object Release : Intent
        data object OpenScan : Intent
        data object Back : Intent
        data class OpenPrintReports(val incomingId: Long) : Intent
        /**
         * Both scanned codes are nullable, so the result can carry a CIS, an EAN, both or neither,
         * but the production date is always present.
         */
        data class EnterProductionDateResult(
            val positionId: String,
            val scannedCis: String?,
            val scannedEan: String?,
            val productionDate: LocalDate,
        ) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * A plain class, not a data class, so equality is by identity: two OpenScan routes with
         * the same three strings are not equal.
         */
        class OpenScan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String,
        ) : Route
        data class OpenAcceptance(val id: String) : Route
        data class OpenAlcoholAcceptance(
            val arrivalId: Long,
            val id: String,
        ) : Route
        data class OpenMarkedAlcoholAcceptance(val screenData: MarkedAlcoholAcceptanceScreenData) : Route
        /**
         * Unlike OpenAlcoholAcceptance, this route also carries a numeric box id next to the
         * String item id.
         */
        data class OpenAlcoholPackageAcceptance(
            val arrivalId: Long,
            val itemId: String,
            val boxId: Long,
        ) : Route
        data class OpenMarkedProduct(val id: String, val barcode: String?, val plu: String) : Route
        data class OpenControlScan(val controlScanData: MarkedProductScanControlCisesScreenData) : Route
        data class OpenPrintReports(val incomingId: Long) : Route
    }
}

/**
 * Private top-level constants are visible only within this file.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val DECIMAL_SEPARATOR = '.'
private const val CONTROL_CIS_REQUIRED_QUANTITY = 1
private const val BOTTOM_SHEET_ENTER_DATES_CHILD_SLOT = "BottomSheetEnterProductionDatesSlot"
