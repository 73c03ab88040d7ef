/*
 * Defines the contract of the control CIS scanning screen on top of the shared MVI screen
 * component base: the state it renders, the intents it accepts, the effects it emits and the
 * routes it can ask for. Init delivers the screen data, NewBarcode carries each scan, and
 * EnterProductionDateResult returns what the production-date child produced. That child is hosted
 * in enterProductionDateSlot, so the date entry lives beside the scan screen rather than replacing
 * it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanControlCisesScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent

interface MarkedProductScanControlCisesComponent :
    BaseScreenComponent<
        MarkedProductScanControlCisesComponent.Intent,
        MarkedProductScanControlCisesComponent.State,
        MarkedProductScanControlCisesComponent.Effect,
        MarkedProductScanControlCisesComponent.Route
        > {

    // Defaults describe the screen before Init arrives: not loading, blank name and PLU, no CIS or
    // EAN, and both counters at zero.
    data class State(
        val isLoading: Boolean = false,
        val productName: String = "",
        val cis: String? = null,
        val ean: String? = null,
        val plu: String = "",
        val scannedQuantity: Int = 0,
        val requiredQuantity: Int = 0
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Init(val data: MarkedProductScanControlCisesScreenData) : Intent
        data class NewBarcode(val barcode: UiBarcode) : Intent
        data object SettingsClick : Intent
        data object CloseClick : Intent
        /**
         * The throwable is nullable, so handlers must cope with an error that has no cause
         * attached.
         */
        data class Error(val error: Throwable?) : Intent
        /**
         * Pairs the entered date with the scanned CIS and EAN, either of which may be null.
         */
        data class EnterProductionDateResult(
            val scannedCis: String?,
            val scannedEan: String?,
            val productionDate: LocalDate
        ) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object Acceptance : Route
        data object SettingsClick : Route

        /**
         * Opens a marked product identified by its position id.
         */
        data class MarkedProduct(val positionId: String) : Route
    }

    // Decompose slot for the production-date entry, whose child is absent while that entry is not
    // shown.
    val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>>
}
