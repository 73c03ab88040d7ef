/*
 * Declares the MVI contract for a screen that lists receipts. State holds the receipt list and a
 * loading flag, Intent names the user actions (including a scanned barcode), and Route names where
 * the screen can navigate; Effect declares no cases here.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationIncomingsListComponent :
    BaseScreenComponent<ReclamationIncomingsListComponent.Intent, ReclamationIncomingsListComponent.State, ReclamationIncomingsListComponent.Effect, ReclamationIncomingsListComponent.Route> {

    /**
     * Both fields have defaults, so State() starts with an empty list and isLoading false.
     */
    data class State(
        val receipts: List<Receipt> = emptyList(),
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object GetReceipts : Intent
        data class PositionClick(val receipt: Receipt) : Intent
        data object StartScanClick : Intent
        data class Scan(val barcode: String) : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * SearchFinish carries the chosen Receipt out of the screen, while ShowScanner and Back carry
     * no data.
     */
    sealed interface Route : UiRoute {
        data object ShowScanner : Route

        data object Back : Route
        data class SearchFinish(val receipt: Receipt) : Route
    }
}
