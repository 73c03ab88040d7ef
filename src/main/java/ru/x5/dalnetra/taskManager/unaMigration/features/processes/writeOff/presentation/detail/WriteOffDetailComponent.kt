/*
 * Declares the contract of the write-off document detail screen: the UI sends Intent values,
 * observes State, and the component asks its host to navigate through Route values. The rename and
 * sort bottom sheets are exposed as two separate child slots that the UI observes apart from
 * State. State starts as Loading, with positions sorted by ADDITION and the descending flag set.
 * Effect has no cases, so this screen declares no one-off effects of its own.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import androidx.compose.runtime.Immutable
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiDocumentPositionsSorting
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDetailData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.nameEdit.NameEditComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.positionSortSelector.PositionSortSelectorComponent

@Deprecated("")
interface WriteOffDetailComponent :
    BaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route> {
    /**
     * Holds the rename sheet while it is open; the slot is empty at other times.
     */
    val bottomSheetNameEditSlot: Value<ChildSlot<*, NameEditComponent>>
    val bottomSheetSortSlot: Value<ChildSlot<*, PositionSortSelectorComponent>>

    /**
     * Each case is handled in the component's handleIntent; the *Click cases come from taps, the
     * rest from sheets, child screens or the scanner.
     */
    sealed interface Intent : UiIntent {
        // Hands CHANGED for this document to the caller's callback without checking whether
        // anything changed.
        @Immutable
        data object Ready : Intent

        @Immutable
        data object Release : Intent

        @Immutable
        data object ScanClick : Intent

        @Immutable
        data object SortingClick : Intent

        @Immutable
        data object NameEditClick : Intent

        @Immutable
        data object BackClick : Intent

        @Immutable
        data object DeleteDocumentClick : Intent

        // Reloads only the positions and keeps the loaded document.
        @Immutable
        data object PositionsLoadRetry : Intent

        // Reloads the document and then its positions.
        @Immutable
        data object DocumentLoadRetry : Intent

        // Clears highlightPositionId in the loaded state.
        @Immutable
        data object Highlighted : Intent

        @Immutable
        class PositionClick(val positionId: Long) : Intent

        @Immutable
        class PositionDeleteClick(val positionId: Long) : Intent

        @Immutable
        class PositionPhotoClick(val positionId: Long) : Intent

        class SortingSelected(val sorting: UiDocumentPositionsSorting) : Intent

        @Immutable
        class NameEdited(val name: String) : Intent

        class DocumentPositionResult(
            val result: WriteOffDocumentPositionScreenResult,
        ) : Intent

        // A null uiBarcode is ignored by the component.
        class ScannerResult(
            val uiBarcode: UiBarcode?,
        ) : Intent

        // Revealing one card unreveals every other; revealed false unreveals all of them.
        @Immutable
        class CardRevealed(
            val positionId: Long,
            val revealed: Boolean,
        ) : Intent
    }

    data class State(
        val document: WriteOffDetailData = WriteOffDetailData.Loading,
        val sorting: UiDocumentPositionsSorting = UiDocumentPositionsSorting(UiDocumentPositionsSorting.Type.ADDITION, true)
    ) : UiState

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        @Immutable
        data object Back : Route

        /**
         * The component sends USUAL while the document's type is still unknown.
         */
        @Immutable
        class Scanner(val writeOffType: WriteOffType) : Route

        class OpenPosition(val positionScreenData: WriteOffDocumentPositionScreenData) :
            Route

        /**
         * The component always passes 0 here, with at most one photo URL in the list.
         */
        data class Gallery(
            val photos: List<String>,
            val position: Int
        ) : Route
    }
}
