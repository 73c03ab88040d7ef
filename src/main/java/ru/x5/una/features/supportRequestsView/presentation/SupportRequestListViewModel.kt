/*
 * Drives a paged support request list screen by turning UI events into one-shot UI effects or
 * use-case calls. Navigation, portal opening and request creation only post effects, sometimes
 * after an analytics event. Refresh and next-page calls ignore their return values. The screen
 * state changes only in the collector started by Init, which maps each emission of the paged
 * getter's flow into a Success data state. Any use-case failure in those launches is caught and
 * passed to showHandledError.
 */
package ru.x5.una.features.supportrequestsview.presentation

import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter
import ru.x5.una.features.supportrequestsview.domain.useCase.FetchSupportRequestListPagedUseCase
import ru.x5.una.features.supportrequestsview.domain.useCase.GetSupportRequestPagedUseCase
import ru.x5.una.features.supportrequestsview.domain.useCase.GetWrsPortalUseCase
import ru.x5.una.features.supportrequestsview.domain.useCase.RefreshSupportRequestListUseCase
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiEffect
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiEvent
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiState
import ru.x5.una.features.supportrequestsview.presentation.model.mappers.SupportRequestItemUiMapper

/**
 * Analytics events posted from here go to the UNA_MY_SUPPORT_REQUESTS_LIST category through the
 * delegated AnalyticsDelegateImpl.
 */
internal class SupportRequestListViewModel :
    BaseScreenViewModel<SupportRequestListUiState, SupportRequestListUiEvent, SupportRequestListUiEffect>(
        initialUiState = SupportRequestListUiState(),
    ), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.UNA_MY_SUPPORT_REQUESTS_LIST) {

    /**
     * The four use cases are resolved from the scope when the view model is constructed.
     */
    private val fetchSupportRequestListPagedUseCase: FetchSupportRequestListPagedUseCase = scope.get()
    private val getSupportRequestPagedUseCase: GetSupportRequestPagedUseCase = scope.get()
    private val refreshSupportRequestListUseCase: RefreshSupportRequestListUseCase = scope.get()
    private val getWrsPortalUseCase: GetWrsPortalUseCase = scope.get()

    override fun handleUiEvent(uiEvent: SupportRequestListUiEvent) {
        when (uiEvent) {
            is SupportRequestListUiEvent.Init -> handleInit()
            is SupportRequestListUiEvent.StatusFilterChipClick -> handleStatusFilterChipClick(uiEvent)
            is SupportRequestListUiEvent.SupportRequestClick -> handleSupportRequestClick(uiEvent)
            is SupportRequestListUiEvent.LoadNextPage -> handleLoadNextPage(uiEvent)
            is SupportRequestListUiEvent.Refresh -> handleRefresh(uiEvent)
            SupportRequestListUiEvent.OpenWrsApp -> handleOpenWrsApp()
            SupportRequestListUiEvent.OpenWrsSite -> handleOpenWrsSite()
            SupportRequestListUiEvent.Back -> handleBack()
            SupportRequestListUiEvent.CreateSupportRequestClick -> handleCreateSupportRequestClick()
            is SupportRequestListUiEvent.SupportRequestsCatalogResult -> handleSupportRequestsCatalogResult(
                uiEvent
            )
        }
    }

    /**
     * Passes the theme and catalog levels from the catalog result through unchanged as a creation
     * effect.
     */
    private fun handleSupportRequestsCatalogResult(
        uiEvent: SupportRequestListUiEvent.SupportRequestsCatalogResult,
    ) {
        postUiEffect(
            SupportRequestListUiEffect.SupportRequestsCreation(
                theme = uiEvent.theme,
                catalogLevels = uiEvent.catalogLevels,
            )
        )
    }

    private fun handleCreateSupportRequestClick() {
        // The catalog click is recorded before the navigation effect is posted.
        postAnalyticsEvent(SupportRequestListAnalyticsEvent.SUPPORT_CATALOG_CLICK.eventName)
        postUiEffect(SupportRequestListUiEffect.OpenCreateSupportRequestScreen)
    }

    private fun handleBack() {
        postUiEffect(SupportRequestListUiEffect.Back)
    }

    /**
     * Fetches the portal address in a coroutine and posts the open-site effect only for a
     * non-empty value, so an empty string leaves the screen unchanged.
     */
    private fun handleOpenWrsSite() {
        launch {
            runCatching {
                val wrsUrl = getWrsPortalUseCase.invoke()
                if (wrsUrl != "")
                    postUiEffect(SupportRequestListUiEffect.OpenWrsSite(wrsUrl))
            }.handleError {
                showHandledError(it)
            }
        }
    }
    private fun handleOpenWrsApp() {
        postUiEffect(SupportRequestListUiEffect.OpenWrsApp)
    }

    /**
     * Requests a fresh first page of PAGINATION_LIMIT items for the event's filter. The return
     * value is dropped, so the list only changes if the flow collected in handleInit emits.
     */
    private fun handleRefresh(uiEvent: SupportRequestListUiEvent.Refresh) {
        launch {
            runCatching {
                refreshSupportRequestListUseCase.invoke(
                    size = PAGINATION_LIMIT,
                    filter = uiEvent.filter,
                )
            }.handleError {
                showHandledError(it)
            }
        }
    }

    /**
     * Asks for the next page with the same page size and the filter carried by the event, and does
     * not touch the UI state itself.
     */
    private fun handleLoadNextPage(uiEvent: SupportRequestListUiEvent.LoadNextPage) {
        launch {
            runCatching {
                fetchSupportRequestListPagedUseCase.invoke(
                    size = PAGINATION_LIMIT,
                    filter = uiEvent.filter
                )
            }.handleError {
                showHandledError(it)
            }
        }
    }

    private fun handleSupportRequestClick(uiEvent: SupportRequestListUiEvent.SupportRequestClick) {
        postUiEffect(SupportRequestListUiEffect.OpenSupportRequestDetailed(uiEvent.entityId))
    }

    private fun handleStatusFilterChipClick(uiEvent: SupportRequestListUiEvent.StatusFilterChipClick) {
    }

    /**
     * Gets the paged result flow synchronously, launches its collection, and then requests an
     * initial refresh with a default filter.
     */
    private fun handleInit() {
        postAnalyticsEvent(SupportRequestListAnalyticsEvent.OPEN_SCREEN.eventName)
        val supportRequestListResults = getSupportRequestPagedUseCase.invoke()
        launch {
            // On every emission the whole dataState is replaced with a Success that pairs the
            // emission's event with all of its items mapped to UI models. For example, an emission
            // with 40 items yields a 40-entry mutable state list.
            supportRequestListResults.collect {
                val supportRequestListItems = it.items
                    .map(SupportRequestItemUiMapper)
                    .toMutableStateList()
                postUiState { prevUiState ->
                    prevUiState.copy(
                        dataState = SupportRequestListUiState.DataState.Success(
                            PagingUiState(it.event, supportRequestListItems)
                        )
                    )
                }
            }
        }
        // Первичная загрузка списка без фильтра
        handleRefresh(SupportRequestListUiEvent.Refresh(SupportRequestFilter()))
    }

    private companion object {
        /**
         * Page size shared by refresh and next-page loading, so each request asks for 20 items.
         */
        const val PAGINATION_LIMIT = 20
    }
}
