/*
 * Drives a list screen of markdown applications by turning UI events into UI states and route
 * events. Load starts collecting the interactor's list stream, keeps each emitted list in memory
 * and posts it filtered by the current filters, then requests the first page; LoadNextPage
 * requests the next page. Page data reaches the screen only through that subscription, not through
 * loadList return values. The filters and current page are mutable state shared by the handlers,
 * and choosing filters replaces them and reloads from the first page. Scanned barcodes are looked
 * up as products, and the result either opens application creation or shows an error.
 */
package ru.x5.mrm.markdownIndigo.ui.list

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.atStartOfDay
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplication
import ru.x5.mrm.markdownIndigo.domain.MarkdownIndigoInteractor
import ru.x5.mrm.markdownIndigo.ui.list.model.Filters
import ru.x5.mrm.markdownIndigo.ui.list.model.MarkdownIndigoApplicationListRouteEvent
import ru.x5.mrm.markdownIndigo.ui.list.model.MarkdownIndigoApplicationListUIEvent
import ru.x5.mrm.markdownIndigo.ui.list.model.MarkdownIndigoApplicationListUIState

internal class MarkdownIndigoApplicationListViewModel internal constructor(
    stateManager: MarkdownIndigoApplicationListStateManager,
    private val interactor: MarkdownIndigoInteractor,
    userProvider: UserProvider,
) : BaseViewModel<MarkdownIndigoApplicationListUIEvent, MarkdownIndigoApplicationListUIState, MarkdownIndigoApplicationListRouteEvent, MarkdownIndigoApplicationListStateManager>(
    stateManager
), AnalyticsDelegate {
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.MARKDOWN_INDIGO)
    /**
     * Latest unfiltered list from the subscription, used to find clicked applications and to
     * refilter when posting.
     */
    private var applications: List<MarkdownApplication> = emptyList()
    private var filters = Filters()
    /**
     * One-based number of the last page loaded; the first page itself is requested with page null.
     */
    private var currentPage = 1
    /**
     * Read once at construction; the non-null assertion throws if the provider has no role, so the
     * view model cannot be created without one.
     */
    private val role = userProvider.getRole()!!

    override fun handleUIEvent(event: MarkdownIndigoApplicationListUIEvent) {
        when (event) {
            is MarkdownIndigoApplicationListUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            is MarkdownIndigoApplicationListUIEvent.Load -> handleLoad()
            is MarkdownIndigoApplicationListUIEvent.OpenFilters -> handleOpenFilters()
            is MarkdownIndigoApplicationListUIEvent.FiltersSelected -> handleFilterSelected(event)
            is MarkdownIndigoApplicationListUIEvent.Scan -> handleScan()
            is MarkdownIndigoApplicationListUIEvent.OnApplicationClick -> handleApplicationClick(event)
            is MarkdownIndigoApplicationListUIEvent.ScannedBarcodeList -> handleScannedBarcodeList(event)
            is MarkdownIndigoApplicationListUIEvent.LoadNextPage -> handleLoadNextPage()
            is MarkdownIndigoApplicationListUIEvent.Schedule -> handleSchedule()
        }
    }

    private fun handleSchedule() {
        postRouteEvent(MarkdownIndigoApplicationListRouteEvent.Schedule)
    }

    private fun handleApplicationClick(event: MarkdownIndigoApplicationListUIEvent.OnApplicationClick) {
        // An id not in the current list posts nothing. Editing opens only when the state id is
        // ON_APPROVAL_DM_STATE_ID and the role is in the directors group; for example, state 1
        // with a non-director role opens the view screen.
        applications.find{ it.id == event.id }?.let{ application ->
            val routeEvent = if(application.state.id == ON_APPROVAL_DM_STATE_ID && role.isDirectorsGroup()) {
                MarkdownIndigoApplicationListRouteEvent.EditApplication(application.id)
            } else {
                MarkdownIndigoApplicationListRouteEvent.ViewApplication(application.id)
            }

            postRouteEvent(routeEvent)
        }
    }

    private fun handleScannedBarcodeList(event: MarkdownIndigoApplicationListUIEvent.ScannedBarcodeList) {
        // On failure the error is rethrown with a retry action that runs this handler again with
        // the same scanned barcodes.
        launchWithError( { throw it.addAction { handleScannedBarcodeList(event) } }) {
            // Loading is switched off on both paths; the catch does it before rethrowing so a
            // failed lookup does not leave the loading state on.
            val productsFromGK = try {
                postUIState(
                    stateManager.createLoadingState(true)
                )
                interactor.getProductsFromGK(
                    event.barcodeList.map { it.value }.toTypedArray()
                )
            } catch (e: Throwable) {
                postUIState(
                    stateManager.createLoadingState(false)
                )
                throw e
            }

            postUIState(
                stateManager.createLoadingState(false)
            )
            // An empty product result sends an error route carrying the state manager's
            // products-not-found text instead of opening creation.
            when {
                productsFromGK.isNotEmpty() -> postRouteEvent(
                    MarkdownIndigoApplicationListRouteEvent.CreateApplication(
                        MarkdownIndigoApplicationCreationParametersMapper(productsFromGK)
                    )
                )
                else -> postRouteEvent(
                    MarkdownIndigoApplicationListRouteEvent.ShowError(
                        stateManager.productsNotFoundGK
                    )
                )
            }
        }
    }

    private fun handleScan() {
        postRouteEvent(MarkdownIndigoApplicationListRouteEvent.Scan)
    }

    private fun handleLoad() {
        // The subscription is started before the first page is requested so that the page's
        // emission is collected.
        subscribeOnList()
        loadList()
    }

    private fun handleLoadNextPage() {
        loadListNextPage()
    }

    private fun subscribeOnList() {
        launch {
            // The loading flag follows hasNextPage, so it stays on while more pages remain to be
            // loaded.
            interactor.subscribeOnList().collect { (result, hasNextPage) ->
                applications = result
                postUIState(
                    stateManager.update(
                        applications = filterList(applications),
                        isLoading = hasNextPage,
                    )
                )
            }
        }
    }

    private fun loadList() {
        // Reset before launching, so a later next-page request asks for page 2.
        currentPage = 1
        launchWithError( { throw it.addAction { loadList() } }) {
            try {
                postUIState(
                    stateManager.createLoadingState(true)
                )
                interactor.loadList(page = null, itemsPerPage = ITEMS_PER_PAGE, states = filters.states, creationDate = filters.creationDate)
            } catch (e: Throwable) {
                postUIState(
                    stateManager.createLoadingState(false)
                )
                throw e
            }
            postUIState(
                stateManager.createLoadingState(false)
            )
        }
    }

    private fun loadListNextPage() {
        // The page number goes up only after the request succeeds. On failure the current filtered list
        // is posted again before the error is rethrown with a retry action.
        launchWithError( {
            postUIState(
                stateManager.update(filterList(applications))
            )
            throw it.addAction { loadListNextPage() }
        }) {
            try {
                postUIState(
                    stateManager.createLoadingState(true)
                )
                // For example, with currentPage 1 page 2 is requested, and currentPage becomes 2
                // only if the request does not throw.
                val nextPage = currentPage + 1
                interactor.loadList(page = nextPage, itemsPerPage = ITEMS_PER_PAGE, states = filters.states, creationDate = filters.creationDate)
                currentPage = nextPage
            } catch (e: Throwable) {
                postUIState(
                    stateManager.createLoadingState(false)
                )
                throw e
            }
            postUIState(
                stateManager.createLoadingState(false)
            )
        }
    }

    private fun handleOpenFilters() {
        postRouteEvent(
            MarkdownIndigoApplicationListRouteEvent.OpenFilters(
                filters
            )
        )
    }

    private fun handleFilterSelected(event: MarkdownIndigoApplicationListUIEvent.FiltersSelected) {
        // Both the state and date filters are replaced; a value left unset in the event clears
        // that filter.
        filters = Filters(event.selectedStates, event.creationDate)

        // The filter highlight is posted before the reload starts.
        postUIState(
            stateManager.updateFilterHighLight(filters)
        )

        loadList()
    }

    /**
     * A null or empty state filter lets every state through. Dates are compared at the start of
     * the day, so any time on the same day matches, and an application with no creation date fails
     * whenever a date filter is set.
     */
    private fun filterList(list: List<MarkdownApplication>): List<MarkdownApplication> {
        return list.filter { application ->
            val matchesStateFilter = (filters.states.isNullOrEmpty() || application.state.id in filters.states!!)
            val matchesDateFilter = filters.creationDate == null || filters.creationDate!!.atStartOfDay() == application.creationDate?.atStartOfDay()
            matchesStateFilter && matchesDateFilter
        }
    }

    /**
     * Both analytics overloads forward to a delegate bound to the MARKDOWN_INDIGO category.
     */
    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }

    companion object {
        /**
         * Page size sent with every list request, for both the first and later pages.
         */
        private const val ITEMS_PER_PAGE = 30
        private const val ON_APPROVAL_DM_STATE_ID = 1
    }
}
