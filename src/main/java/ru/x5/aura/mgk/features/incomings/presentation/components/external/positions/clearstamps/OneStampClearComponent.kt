/*
 * Declares the MVI contract for a screen that works on one pallet position of a receipt: the UI
 * sends intents such as a scanned barcode and observes the state, and the component leaves through
 * routes that open the scanner, return the receipt and position on success, or go back.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface OneStampClearComponent : BaseScreenComponent<OneStampClearComponent.Intent, OneStampClearComponent.State, OneStampClearComponent.Effect, OneStampClearComponent.Route>, BackHandlerOwner {
    /**
     * isLoading starts false and errorMessage starts null, so a new state shows only the receipt
     * and position.
     */
    data class State(
        val receipt: Receipt,
        val position: IncomingsPalletPosition,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object StartScan : Intent
        data object Back : Intent
        /**
         * Carries the scanned text as a plain string, and this contract places no check on its
         * format.
         */
        data class HandleBarcode(val barcode: String) : Intent
    }

    sealed class Route : UiRoute {
        data object ShowScanner : Route()
        /**
         * Carries the receipt and position out to whoever handles this route.
         */
        data class Success(val receipt: Receipt, val position: IncomingsPalletPosition) : Route()
        data object Back : Route()
    }

    /**
     * Declares no subtypes here, so this contract defines no one-off effects.
     */
    sealed interface Effect : UiEffect
}
