/*
 * Declares the MVI contract for a screen that lists the boxes of one position on a reclamation
 * pallet. The state carries the reclamation, pallet and position being viewed, plus an optional
 * scanned box and a loading flag. User actions arrive as intents, and navigation leaves through
 * routes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationQuantityPositionAlcoholBoxesComponent :
    BaseScreenComponent<
            ReclamationQuantityPositionAlcoholBoxesComponent.Intent,
            ReclamationQuantityPositionAlcoholBoxesComponent.State,
            ReclamationQuantityPositionAlcoholBoxesComponent.Effect,
            ReclamationQuantityPositionAlcoholBoxesComponent.Route,
            > {
    /**
     * Starts with no scanned box and not loading unless the caller passes other values.
     */
    data class State(
        val reclamation: Reclamation,
        val pallet: ReclamationPallet,
        val position: ReclamationPalletPosition,
        val scannedBox: ReclamationPalletBox? = null,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object GetPosition : Intent
        data object BackClick : Intent
        data object ScanClick : Intent
        /**
         * Carries the scanned barcode as a raw string.
         */
        data class HandleBarcode(val barcode: String) : Intent
        data class BoxClick(val box: ReclamationPalletBox) : Intent
    }

    sealed interface Route : UiRoute {
        data object ShowScanner : Route;
        data object Back : Route;
        /**
         * Carries the whole reclamation, pallet, position and box, so the target screen gets its
         * context from the route itself.
         */
        data class OpenBoxInfo(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
            val box: ReclamationPalletBox,
            val scannedBarcode: String? = null,
        ) : Route
    }

    sealed interface Effect : UiEffect
}
