/*
 * Declares the MVI contract for a deprecated receipt list screen: the intents the UI can post, the
 * routes it can ask for, an effect type and the state it renders. State pairs a three-way content
 * state (loading, loaded list, error) with a separate isLoading flag. The content file reads
 * isLoading for a full-screen loader overlay and the content state for choosing list, error or
 * empty view.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.InnerMarkingPositionListScreenData
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.UiInnerMarkingReceipt
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated(message = "")
interface InnerMarkingReceiptComponent : ScreenMviComponent<InnerMarkingReceiptComponent.Intent, InnerMarkingReceiptComponent.State, InnerMarkingReceiptComponent.Effect, InnerMarkingReceiptComponent.Route> {

    sealed interface Intent : UiIntent {
        data object Update : Intent
        data object BackClick : Intent
        data object Retry : Intent
        /**
         * ReceiptClick is a plain class, not a data class, so two clicks on the same document
         * number are never equal to each other.
         */
        class ReceiptClick(val documentNumber: String) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        class ReceiptPositionList(
            val screenData: InnerMarkingPositionListScreenData,
        ) : Route
    }

    /**
     * By default the content state is Loading but isLoading is false, so the overlay loader stays
     * hidden until isLoading is set.
     */
    data class State(
        val innerMarkingReceiptState: InnerMarkingReceiptState = InnerMarkingReceiptState.Loading,
        val isLoading: Boolean = false,
    ) : UiState {

        sealed interface InnerMarkingReceiptState {

            data object Loading : InnerMarkingReceiptState

            /**
             * The list is Compose snapshot state, so adding or removing receipts in place can
             * recompose readers without replacing the Data object.
             */
            data class Data(val list: SnapshotStateList<UiInnerMarkingReceipt> = mutableStateListOf()) :
                InnerMarkingReceiptState

            data class Error(val title: String? = null, val description: String? = null, val id: String? = null) :
                InnerMarkingReceiptState
        }
    }
}
