/*
 * Declares the contract of an MVI search-filter screen: its State, the Intents it accepts, its
 * Effect type and the Routes that leave it. State carries the receipt id, pallet position, the
 * EvsdFilter being edited, the date field's own state and a loading flag. Intents edit single
 * filter fields or ask to search, clear or go back, and Routes carry the result out.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.EvsdFilter
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * The four nested types bind this component's generic slots in BaseScreenComponent.
 */
interface EvsdSearchFilterComponent : BaseScreenComponent<EvsdSearchFilterComponent.Intent, EvsdSearchFilterComponent.State, EvsdSearchFilterComponent.Effect, EvsdSearchFilterComponent.Route> {

    /**
     * Both date defaults call LocalDate.now() each time a State is built, so a new screen starts
     * on the current day. filter.numberTNDateFrom and dateTNFrom are separate fields and can differ later.
     */
    data class State(
        val receiptId: Long,
        val position: IncomingsPalletPosition,
        val filter: EvsdFilter = EvsdFilter(numberTNDateFrom = LocalDate.now()),
        val dateTNFrom: HaloDateTextFieldState = HaloDateTextFieldState.Date(LocalDate.now()),
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data class SetNumberTC(val numberTC: String) : Intent
        data class SetNumberTN(val numberTN: String) : Intent
        /**
         * The date is nullable, so this intent can carry no date at all.
         */
        data class SetNumberTNDateFrom(val setNumberTNDateFrom: LocalDate?) : Intent
        /**
         * Carries the whole date field state, matching State.dateTNFrom, not just a date.
         */
        data class SetStateDateFrom(val dateState: HaloDateTextFieldState) : Intent
        object BackClicked : Intent
        data object DoSearch : Intent
        data object ClearFilter : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * Holds the same receiptId, position and filter fields that State keeps.
         */
        data class OpenSearchResult(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val filter: EvsdFilter
        ) : Route
        data object Back : Route
    }

}
