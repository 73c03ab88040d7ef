/*
 * Defines the MVI contract of a pallet list screen: the intents the UI sends, the state it
 * renders, and the single route it can leave by. Init carries the incoming id, reclamation id and
 * pallet numbers to show, while PalletClick and BackClick report user taps.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationPalletWithCountPosition

interface PalletsListComponent :
    ScreenMviComponent<PalletsListComponent.Intent, PalletsListComponent.State, PalletsListComponent.Effect, PalletsListComponent.Route> {

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data class PalletClick(val palletNumber: String) : Intent

        /**
         * The list holds pallet numbers as strings, matched by PalletClick's palletNumber.
         */
        data class Init(val incomingId: Long, val reclamationId: String, val numberPalletsInReclamation: List<String>) :
            Intent
    }

    /**
     * The defaults give an idle, empty screen before any data arrives.
     */
    data class State(val isLoading: Boolean = false, val pallets: List<UnaMigrationPalletWithCountPosition> = listOf()) :
        UiState

    /**
     * It declares no subtypes here, so this contract emits no one-off effects.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
