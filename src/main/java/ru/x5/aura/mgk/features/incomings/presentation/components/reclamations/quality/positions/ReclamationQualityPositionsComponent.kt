/*
 * Declares the state, intents and navigation routes for a screen that lists the positions of one
 * pallet within a quality reclamation. The UI sends Intent values, and the component exposes State
 * and leaves the screen through Route values. Each position is wrapped with a check flag so that
 * positions can be selected, and State also holds the sort settings, the loading and
 * selection-mode flags and an optional pending position. Effect is declared here without any
 * subtypes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.ReclamationQualityPositionsBSHostComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationQualityPositionsComponent :
    BaseScreenComponent<ReclamationQualityPositionsComponent.Intent, ReclamationQualityPositionsComponent.State, ReclamationQualityPositionsComponent.Effect, ReclamationQualityPositionsComponent.Route> {

    val bottomSheetHost: ReclamationQualityPositionsBSHostComponent

    /**
     * Pairs a position with a UI check flag. The id is read from the position in the constructor,
     * so copy() with a new position recomputes it, and it takes no part in equals or hashCode.
     */
    data class CheckablePosition(
        val position: ReclamationPalletPosition,
        val isChecked: Boolean = false
    ) {
        val id = position.id
    }

    data class State(
        val reclamation: Reclamation,
        val pallet: ReclamationPallet,
        val list: List<CheckablePosition> = emptyList(),
        val isLoading: Boolean = false,
        val sortType: ReclamationQualitySortType = ReclamationQualitySortType.BY_ARTICLE,
        val orderType: OrderType = OrderType.DEFAULT,
        val isSelectionState: Boolean = false,
        val pendingPosition: CheckablePosition? = null,
    ) : UiState {

        /**
         * Computed once for each State instance. For example, an editable reclamation where one of
         * three positions has deleting options gives true, and an empty list gives false.
         */
        val hasCheckablePositions =
            reclamation.isEditable && list.any { it.position.hasDeletingOptions }
    }

    sealed interface Intent : UiIntent {

        data object Scan : Intent

        data object BackClick : Intent

        data object GetPositions : Intent

        data object SortClick : Intent

        data object SelectAll : Intent

        data object DeselectAll : Intent

        data class SelectionStateUpdated(val isSelectionState: Boolean) : Intent

        data class PositionCheckToggled(val position: CheckablePosition) : Intent

        data class PositionClick(val position: CheckablePosition) : Intent

        data class PositionOptionsClick(val position: CheckablePosition) : Intent

        data object DismissPositionOptions : Intent

        /**
         * Carries a single domain position, while DeletePositions below takes a whole list.
         */
        data class DeleteOnePosition(val position: ReclamationPalletPosition) : Intent

        data class HandleBarcode(
            val barcode: String,
        ) : Intent

        data class DeletePositions(val positions: List<ReclamationPalletPosition>) : Intent

        data class UpdateSortSettings(
            val sortType: ReclamationQualitySortType,
            val orderType: OrderType,
        ) : Intent

        /**
         * Carries only an incoming id, while AcceptanceDocument needs a full Receipt.
         */
        data class ShowIncomingInfo(val incomingId: Long) : Intent
    }

    /**
     * With no subtypes here, no effect values can be emitted.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        data object Back : Route

        data object ShowScanner : Route

        data class OpenPositionInfo(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition
        ) : Route

        data class AcceptanceDocument(
            val receipt: Receipt,
        ) : Route
    }
}
