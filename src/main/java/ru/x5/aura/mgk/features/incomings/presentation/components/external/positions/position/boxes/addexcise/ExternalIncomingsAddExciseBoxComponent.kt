/*
 * Declares the MVI contract for a screen about one box of an incoming pallet position, binding its
 * state, user intents, empty effect type and navigation routes to BaseScreenComponent. Scan and
 * confirm actions arrive as intents, and screen exits leave as routes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ExternalIncomingsAddExciseBoxComponent :
    BaseScreenComponent<ExternalIncomingsAddExciseBoxComponent.Intent, ExternalIncomingsAddExciseBoxComponent.State, ExternalIncomingsAddExciseBoxComponent.Effect, ExternalIncomingsAddExciseBoxComponent.Route> {

    /**
     * Only receiptId, position and box must be supplied. Loading starts false, and error,
     * description and scannedBarcode start null until set.
     */
    data class State(
        val receiptId: Long,
        val position: IncomingsPalletPosition,
        val box: IncomingsPalletPositionBox,
        val isLoading: Boolean = false,
        val error: String? = null,
        val description: String? = null,
        val scannedBarcode: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object StartScanClick : Intent
        data class Scan(val barcode: String) : Intent
        data object Confirm : Intent
        data object ShowShortageConfirm : Intent
        data object BackClick : Intent
    }

    /**
     * No cases are declared, so this contract defines no one-off effects.
     */
    sealed interface Effect : UiEffect

    /**
     * ConfirmAndBack and ConfirmSuccess are separate objects, so a route handler must match each
     * one on its own.
     */
    sealed interface Route : UiRoute {
        data object ShowScanner : Route
        data object ConfirmAndBack : Route
        data object ConfirmSuccess : Route
        data object Back : Route
    }
}
