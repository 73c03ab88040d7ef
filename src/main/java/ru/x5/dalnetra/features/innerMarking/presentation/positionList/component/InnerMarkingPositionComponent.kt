/*
 * Declares the MVI contract for the screen that lists receipt positions: the UI sends Intent
 * values, renders State, and leaves via Route. State nests a sealed InnerMarkingPositionState that
 * switches between Loading, Data, Empty and Error. The separate isLoading flag and the
 * highlightPositionPlu field sit beside it. Effect declares no members, so every outward action
 * goes through Route.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.model.InnerMarkingMarkBindingScreenData
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiInnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiPositionFilter
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.InnerMarkingPositionListScreenData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface InnerMarkingPositionComponent :
    ScreenMviComponent<
        InnerMarkingPositionComponent.Intent,
        InnerMarkingPositionComponent.State,
        InnerMarkingPositionComponent.Effect,
        InnerMarkingPositionComponent.Route,
        > {
    /**
     * screenData has no default, so every State must be built with it; the other fields start as
     * Loading, not loading, and no highlight.
     */
    data class State(
        val innerMarkingPositionState: InnerMarkingPositionState = InnerMarkingPositionState.Loading,
        val isLoading: Boolean = false,
        val highlightPositionPlu: String? = null,
        val screenData: InnerMarkingPositionListScreenData,
    ) : UiState {
        sealed interface InnerMarkingPositionState {
            data object Loading : InnerMarkingPositionState
            /**
             * Plain class with SnapshotStateList fields, so Compose observes edits made in place.
             * Equality is by identity: two Data instances never compare equal unless they are the
             * same object. Each instance gets its own fresh empty lists by default.
             */
            class Data(
                val list: SnapshotStateList<UiInnerMarkingReceiptPosition> = mutableStateListOf(),
                val filters: SnapshotStateList<UiPositionFilter> = mutableStateListOf(),
            ) : InnerMarkingPositionState
            data object Empty : InnerMarkingPositionState

            /**
             * Every field is nullable with a null default, so Error() is valid and the renderer
             * must cope with missing text.
             */
            data class Error(
                val title: String? = null,
                val description: String? = null,
                val id: String? = null
            ) : InnerMarkingPositionState
        }
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        /**
         * Carries an enum ordinal rather than the value, so its meaning depends on the declaration
         * order of the enum it indexes.
         */
        class FilterSelected(val filterTypeOrdinal: Int) : Intent

        data object Retry : Intent

        data object ScanClick : Intent

        class ProductPhotoClick(val plu: String) : Intent

        class ScanResult(val barcode: UiBarcode) : Intent

        data object CompleteClick : Intent

        class MarkBinded(val plu: String) : Intent

        data object Highlighted : Intent
    }

    sealed interface Effect : UiEffect {

    }

    sealed interface Route : UiRoute {
        class MarkBinding(
            val screenData: InnerMarkingMarkBindingScreenData,
        ) : Route

        class Gallery(
            val photos: List<String>,
            val photoIndex: Int,
        ) : Route

        /**
         * Reports whether the positions changed while this screen was open.
         */
        class Back(
            val isPositionsChanged: Boolean
        ) : Route

        /**
         * As a data class holding a lambda, two Scan routes are equal only when they hold the same
         * function instance.
         */
        data class Scan(val onResult: (List<UiBarcode>) -> Unit) : Route
    }
}
