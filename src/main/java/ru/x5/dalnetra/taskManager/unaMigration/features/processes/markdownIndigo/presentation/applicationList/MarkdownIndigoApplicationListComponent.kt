/*
 * Declares the contract for an MVI screen that lists markdown applications. The screen takes
 * Intent values as input, exposes one State snapshot, emits plain UiEffect values and leaves
 * through Route values. Intents cover loading and appending pages, applying filters, scanning
 * barcodes, opening an application and navigating. Routes carry whatever the next screen needs: an
 * application id, creation parameters or the current filters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters

@Deprecated("")
interface MarkdownIndigoApplicationListComponent :
    ScreenMviComponent<
            MarkdownIndigoApplicationListComponent.Intent,
            MarkdownIndigoApplicationListComponent.State,
            UiEffect,
            MarkdownIndigoApplicationListComponent.Route
            >
{
    // Keeps the full application list next to a filtered subset. Paging is tracked by currentPage,
    // which starts at 1, and hasMore, alongside pagingUiState. pagingUiState starts as a loading
    // refresh, so before any data arrives the screen is in a loading state.
    data class State(
        val applications: List<MarkdownApplication> = emptyList(),
        val filteredApplications: List<MarkdownApplication> = emptyList(),
        val isLoading: Boolean = false,
        val isHighlightFiltersMenu: Boolean = false,
        val currentPage: Int = 1,
        val hasMore: Boolean = false,
        val isDirector: Boolean = false,
        val pagingUiState: PagingUiState<MarkdownApplication> = PagingUiState(PagingEvent.Refresh(PagingLoadState.Loading)),
        val isMarkdownIndigoEnabled: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Load : Intent
        data object Append : Intent
        data class OnApplicationClick(val id: Int) : Intent
        data object Schedule : Intent
        /**
         * Both fields are nullable, so a selection may carry a state list, a creation date, both
         * or neither.
         */
        data class FiltersSelected(
            val selectedStates: List<Int>?,
            val creationDate: LocalDateTime?
        ) : Intent
        data object OpenFilters : Intent
        data object Back : Intent
        data object Scan : Intent
        data class ScannedBarcodeList(val barcodeList: List<UiBarcode>) : Intent
    }

    // ViewApplication and EditApplication each carry only an application id. Which one to emit for
    // an application is left to the implementing component.
    sealed interface Route : UiRoute {
        data class ViewApplication(val applicationId: Int) : Route
        data class EditApplication(val applicationId: Int) : Route
        data class CreateApplication(
            val parameters: MarkdownIndigoApplicationCreationParameters
        ) : Route
        data object Schedule : Route
        data object Back : Route
        /**
         * Sends the current ApplicationFilters to the filters screen.
         */
        data class OpenFilters(val filters: ApplicationFilters) : Route
        data object Scanner : Route
    }
}
