/*
 * Declares the MVI contract for a shipment printing screen: the intents the UI sends, the state it
 * renders, and the routes it can navigate to. The shipment id, copy count, loading flag, system
 * printer and error message together decide what is shown and whether printing is possible.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentPrintComponent :
    BaseScreenComponent<ShipmentPrintComponent.Intent, ShipmentPrintComponent.State, ShipmentPrintComponent.Effect, ShipmentPrintComponent.Route>,
    BackHandlerOwner {

    data class State(
        val shipmentId: Long,
        val copyCount: Int?,
        val isLoading: Boolean = false,
        val systemPrinter: Printer? = null,
        val errorMessage: String? = null,
    ) : UiState {
        /**
         * Printing needs both a finished load and a positive count. A null count is treated as 0,
         * so null or 0 copies disables printing, while 2 copies with isLoading false enables it.
         */
        val isPrintEnabled: Boolean get() = !isLoading && (copyCount ?: 0) > 0
    }

    sealed interface Intent : UiIntent {
        data class UpdateCopyCount(val count: Int?) : Intent
        data object Print : Intent
        data object Back : Intent
        data object FetchPrinters : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data object Printed : Route
        data object PrintSettings : Route
    }

    sealed interface Effect : UiEffect
}
