/*
 * Defines the contract for a screen that lists a reclamation's pallets, as one immutable State,
 * the Intent values the screen sends in, and the Route values that lead to other screens. It also
 * declares an Effect type for one-off events. BaseScreenComponent ties these four types together
 * by generic parameters, and any implementation consumes Intents and publishes State and Route
 * values through it.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationPalletsComponent : BaseScreenComponent<ReclamationPalletsComponent.Intent, ReclamationPalletsComponent.State, ReclamationPalletsComponent.Effect, ReclamationPalletsComponent.Route> {
    /**
     * Only reclamation lacks a default, so a fresh State starts with no pallets, isLoading true,
     * no pallet chosen for addition, no error and the addition bottom sheet hidden.
     */
    data class State(
        val reclamation: Reclamation,
        val pallets: List<ReclamationPallet> = emptyList<ReclamationPallet>(),
        val isLoading: Boolean = true,
        val palletForAddition: ReceiptPosition? = null,
        val palletAdditionErrorMessage: String? = null,
        val isPalletAdditionBottomSheetVisible: Boolean = false,
    ) : UiState {
        // Computed once from pallets; not part of equals/hashCode/toString
        val hasPallets: Boolean = pallets.isNotEmpty()
    }
    /**
     * Parameterless actions are data objects and actions with a payload are data classes. Each
     * sealed case can therefore be matched exhaustively with when.
     */
    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object FinishReclamation : Intent
        data object AddPallet : Intent
        data object OpenPalletSelection : Intent
        data object DismissPalletAddition : Intent
        data object ClearPalletForAddition : Intent
        data object ShowScanner : Intent
        data object ApplyReclamation : Intent
        data object OpenAttachments : Intent
        data object OpenReclamationInfo : Intent
        data object GetPallets : Intent
        /**
         * The palletNumber is a raw String that is not validated here, and addAllItems is passed
         * through as the user's choice.
         */
        data class CreatePallet(val palletNumber: String, val addAllItems: Boolean) : Intent
        data class DeletePalletClick(val pallet: ReclamationPallet) : Intent
        data class CompletePalletSelection(val pallet: ReceiptPosition) : Intent
        data class ShowIncomingInfo(val incomingId: Long) : Intent
        data class DeletePallet(val palletId: Long) : Intent
        data class PalletClick(val pallet: ReclamationPallet) : Intent
        data class Scan(val barcode: String) : Intent
    }
    /**
     * Most destinations receive the Reclamation or the ReclamationPallet they act on, while
     * AcceptanceDocument receives a Receipt. Quality and quantity position screens are separate
     * routes for the same pallet type.
     */
    sealed interface Route : UiRoute {
        data object Back : Route
        data object ShowScanner : Route
        data class OpenQualityPalletPositions(val pallet: ReclamationPallet) : Route
        data class OpenQuantityPalletPositions(val pallet: ReclamationPallet) : Route
        data class AcceptanceDocument(val receipt: Receipt) : Route
        data class OpenAttachments(val reclamation: Reclamation) : Route
        data class OpenPalletSelection(val reclamation: Reclamation) : Route
        data class OpenReclamationInfo(val reclamation: Reclamation) : Route
    }
    /**
     * A marker for one-off events.
     */
    sealed interface Effect : UiEffect

}
