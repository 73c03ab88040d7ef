/*
 * Defines the contract for a write-off document detail screen built on BaseScreenComponent with
 * MVI types. The view sends Intent values and renders State, and it receives Route values for
 * navigation: back, to the scanner, or to one position together with its document id. Name editing
 * and sorting appear as bottom-sheet children exposed through bottomSheetSlot.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.name.DocumentNameComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.sort.SortPositionsComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

interface WriteOffDetailComponent : BaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route> {

    /**
     * A Decompose ChildSlot holds at most one child at a time, so the name sheet and the sort
     * sheet cannot both be active.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    /**
     * data class copy() copies references, so copies of State share the same positions and
     * selections list instances, and mutating one of those lists changes it in every copy. Each
     * selection entry pairs a Long with a Boolean flag.
     */
    data class State(
        val document: UiWriteOffDocument = UiWriteOffDocument(-1L),

        val positions: SnapshotStateList<UiWriteOffDocumentTypedPosition> = mutableStateListOf(),
        val selections: SnapshotStateList<Pair<Long, Boolean>> = mutableStateListOf(),

        val sort: UiPositionsListSorting = UiPositionsListSorting.CREATION_DATE_ASC,

        val isLoading: Boolean = false,
        val isVisibleTotalSum: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Scanner : Intent

        data object EditNameClick : Intent
        data class NameChanged(val newName: String) : Intent

        data class PositionClick(val positionId: Long) : Intent

        data class TogglePosition(val positionId: Long) : Intent
        data object ResetSelectedPositions : Intent

        data object DeleteClick : Intent
        data object DeleteSelectedPositions : Intent

        /**
         * SortClick carries no data, while SortChanged carries a UiPositionsListSorting value, the
         * same type as State.sort.
         */
        data object SortClick : Intent
        data class SortChanged(val sort: UiPositionsListSorting) : Intent

        data object BackClick : Intent

        data object Release : Intent
    }

    sealed interface Effect : UiEffect
    sealed interface Route : UiRoute {
        data class Scanner(val documentId: Long) : Route

        data class Position(
            val documentId: Long,
            val product: WriteOffProduct
        ) : Route

        data object Back : Route
        /**
         * The message is nullable, so this route can be produced with no text.
         */
        data class BackReleaseSuccess(
            val message: String?
        ) : Route

        data object BackDeleteSuccess : Route
    }

    /**
     * Both variants are plain classes that wrap a child component, so they compare by identity,
     * not by value.
     */
    sealed class Child {
        class NameChild(val component: DocumentNameComponent) : Child()
        class SortChild(val component: SortPositionsComponent) : Child()
    }
}
