/*
 * Declares the MVI contract of a pallet search screen, with Intent, State, Effect and Route bound
 * as the BaseScreenComponent type parameters. The state holds a receipt id, a query and search
 * results with loading and error flags, while intents select, create or scan a pallet, edit or
 * clear the query, or go back.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface InternalIncomingsPalletsSearchComponent :
    BaseScreenComponent<
        InternalIncomingsPalletsSearchComponent.Intent,
        InternalIncomingsPalletsSearchComponent.State,
        InternalIncomingsPalletsSearchComponent.Effect,
        InternalIncomingsPalletsSearchComponent.Route
        > {

    // One search result, where palletNumber and incomingId may be null.
    data class PalletSearchData(
        val palletNumber: String?,
        val positionsCount: Int,
        val incomingId: Long?,
        val isExcess: Boolean
    )

    sealed interface Intent : UiIntent {
        data class SelectPallet(val palletSearchData: PalletSearchData) : Intent
        data object CreatePallet : Intent
        data object ScanClick : Intent
        data object ClearQuery : Intent
        data class UpdateQuery(val query: String) : Intent
        data object Back : Intent
    }

    // No effect subtypes are declared, so this screen has none to emit.
    sealed interface Effect : UiEffect {

    }

    // Only receiptId and query lack defaults, so a new State starts with no results, not loading
    // and with no error.
    data class State(
        val receiptId: Long,
        val query: String?,
        val searchResults: List<PalletSearchData> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route
        data object OpenScanner : Route
        /**
         * The pallet number here is non-null, while PalletSearchData.palletNumber is nullable.
         */
        data class PalletSelectedAndBack(val palletNumber: String) : Route
    }
}
