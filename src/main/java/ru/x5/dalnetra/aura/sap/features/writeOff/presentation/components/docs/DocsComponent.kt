/*
 * Defines the contract of a documents-list screen component: its UI state, the intents the screen
 * sends, the routes it can leave by, and the child components shown in a bottom sheet. State
 * combines the list's load status with the active sort and filter settings. The component also
 * exposes a top bar component and a Decompose slot for the sort or status-filter sheet.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.SortDirection
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocSortType
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.sortDialog.SortComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.statusFilter.StatusFilterComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.model.UiDoc
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

private const val SEARCH_QUERY_DEBOUNCE = 250L
private const val TOP_BAR_CHILD = "TOP_BAR_CHILD"
private const val BOTTOM_SHEET_CHILD_SLOT = "BOTTOM_SHEET_CHILD_SLOT"

/**
 * Effects are typed as NoEffect, so this screen communicates outward only through state and
 * routes.
 */
interface DocsComponent : BaseScreenComponent<DocsComponent.Intent, DocsComponent.State, NoEffect, DocsComponent.Route> {

    val topBarComponent: TopBarComponent

    /**
     * A Decompose ChildSlot holds zero or one child, so at most one of the sort or status-filter
     * sheets can be active at a time.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    /**
     * Defaults describe the first frame: loading, no status filter, sorted by UPDATED_AT
     * descending.
     */
    data class State(
        val docsState: DocsState = DocsState.Loading,
        val isStatusFilterActive: Boolean = false,
        val sortType: DocSortType = DocSortType.UPDATED_AT,
        val sortDirection: SortDirection = SortDirection.DESC,
    ) : UiState {
        // Computed once when State is constructed; for example, Success with three docs gives 3,
        // and every other state, Success-free, gives 0.
        val docsNumber = when (docsState) {
            is DocsState.Success -> docsState.docs.size
            else -> 0
        }

        sealed interface DocsState {
            data object Loading : DocsState
            data object Empty : DocsState
            /**
             * Success is a plain class, so two instances compare by reference, and it may hold an
             * empty list separately from Empty.
             */
            class Success(val docs: List<UiDoc> = emptyList()) : DocsState
            data object Error : DocsState
            data object NotFound : DocsState
        }
    }

    sealed interface Intent : UiIntent {
        data object UpdateClick : Intent
        data object SortClick : Intent
        data object StatusFilterClick : Intent
        data object CopyNumberClick : Intent
        class DocClick(val docNum: String) : Intent
        data object ResetSearchClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Carries the docNum from a DocClick intent so the destination can open that document.
         */
        class DocumentDetails(val docNum: String) : Route
    }

    sealed interface Child {
        class Sort(val component: SortComponent) : Child
        class StatusFilter(val component: StatusFilterComponent) : Child
    }

}
