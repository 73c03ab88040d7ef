/*
 * Defines the contract for a main-cash home screen built on the platform's MVI screen component,
 * where the user selects one of three cash processes and then continues. State holds the current
 * selection plus one availability flag per process. Intents cover back, selection and continue,
 * and routes name the back exit and three destinations. The component also owns back-button
 * handling.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.home

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface MainCashHomeComponent :
    ScreenMviComponent<MainCashHomeComponent.Intent, MainCashHomeComponent.State, MainCashHomeComponent.Effect, MainCashHomeComponent.Route>,
    BackHandlerOwner {

    enum class Process {
        MAIN_CASH_RECALCULATE,
        MAIN_CASH_CONTROL,
        MAIN_CASH_ENCASHMENT,
    }

    /**
     * The three availability flags are independent of selectedProcess, and nothing here ties a
     * selection to its flag being true.
     */
    data class State(
        val selectedProcess: Process? = null,
        val hasCashRecalculation: Boolean = false,
        val hasCashControl: Boolean = false,
        val hasCashEncashment: Boolean = false,
    ) : UiState {
        /**
         * Declared in the body, so it is left out of equals, toString and copy parameters but
         * recomputed for every new instance. State() gives false, while State(selectedProcess =
         * MAIN_CASH_CONTROL) gives true.
         */
        val continueButtonEnabled: Boolean = selectedProcess != null
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object OnContinueClicked : Intent
        data class OnProcessSelected(val process: Process) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data object RecalculateCashMenu : Route
        data object RecalculateControlMenu : Route
        data object Encashment : Route
    }

    /**
     * No effect subtypes are declared inside this sealed interface.
     */
    sealed interface Effect : UiEffect
}
