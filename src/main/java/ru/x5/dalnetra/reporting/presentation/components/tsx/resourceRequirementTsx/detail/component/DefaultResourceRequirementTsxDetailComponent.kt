/*
 * Drives a report detail screen that shows a header block and a paged table, which can be filtered
 * by business channel and has rows that expand. Intents enter through handleIntent. loadHeader and
 * loadTable each put their part of the state into Loading and then launch a coroutine that swaps
 * in Content, Empty or Error. The table's paging position lives in filterState.page. The
 * tableRequestId counter makes sure only the most recent table request can write its result. Use
 * cases and analytics are resolved lazily from scope.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.usecase.LoadResourceRequirementTsxDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.usecase.LoadResourceRequirementTsxUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.analytics.ResourceRequirementTsxDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.mapper.toTableUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.BusinessChannel
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailTableUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.model.toUI

class DefaultResourceRequirementTsxDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
    onRoute: (Nothing) -> Unit = {},
) : DefaultBaseScreenComponent<ResourceRequirementTsxDetailIntent, ResourceRequirementTsxDetailState, Nothing, Nothing>(
    componentContext = componentContext,
    initialState = ResourceRequirementTsxDetailState(),
    onRoute = onRoute
), ResourceRequirementTsxDetailComponent {

    // Resolved from scope on first access. SYNCHRONIZED makes concurrent first accesses share a
    // single resolution.
    private val loadTableUseCase: LoadResourceRequirementTsxDetailUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    private val loadHeaderUseCase: LoadResourceRequirementTsxUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    // Resolved with the screen passed as a parameter, so the analytics instance is built for this
    // screen.
    private val analytics: ResourceRequirementTsxDetailComponentAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get {
            parametersOf(screen)
        }
    }

    // Incremented by every table load that gets past the paging guard. Each launched request
    // captures the value it was given and compares it on return.
    private var tableRequestId = 0

    // Turns the exception into error data through errorHandler inside a coroutine, then shows it
    // as a snackbar that calls hideSnackbar when dismissed.
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

    override fun handleIntent(intent: ResourceRequirementTsxDetailIntent) {
        // Init and Refresh share one path and differ only in the analytics event they send.
        // LoadMore asks for the next page rather than the first.
        when (intent) {
            is ResourceRequirementTsxDetailIntent.Init,
            ResourceRequirementTsxDetailIntent.Refresh -> refresh(intent)

            is ResourceRequirementTsxDetailIntent.ToggleBusinessChannel -> toggleBusinessChannel(intent.channel)
            is ResourceRequirementTsxDetailIntent.ToggleRow -> toggleRow(intent.position)
            ResourceRequirementTsxDetailIntent.LoadMore -> loadTable(isFirstPage = false)
            ResourceRequirementTsxDetailIntent.PullToRefresh -> pullToRefresh()
        }
    }

    // Adds the channel if it is absent and removes it if present. For example, toggling A while
    // {A} is selected leaves no channels, and the request is then sent with an empty channel list.
    private fun toggleBusinessChannel(channel: BusinessChannel) {
        updateState { currentState ->
            val current = currentState.filterState.businessChannel
            val newChannels = if (channel in current) {
                current - channel
            } else {
                current + channel
            }

            // Resets to page 1 and shows Loading straight away. loadTable's first-page path then
            // applies the same values again.
            currentState.copy(tableState = ResourceRequirementTsxTableState.Loading, filterState = currentState.filterState.copy(page = 1, businessChannel = newChannels))
        }

        analytics.applyFilters()
        loadTable()
    }

    // Rows are identified by their position string, and toggling one flips its membership in
    // expandedRows.
    private fun toggleRow(position: String) {
        updateState { currentState ->
            currentState.copy(
                expandedRows = if (position in currentState.expandedRows) {
                    currentState.expandedRows - position
                } else {
                    currentState.expandedRows + position
                }
            )
        }
    }

    // loadHeader and loadTable only launch their own coroutines and return. The loadingData block
    // therefore finishes before their responses arrive, and the state updates happen later through
    // those coroutines.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } },
                loadingData = {
                    loadHeader()
                    loadTable()

                    analytics.refresh()
                }
            )
        }
    }

    // Both intents reload the header and the first table page. Init reports contentReady and
    // Refresh reports refresh.
    private fun refresh(intent: ResourceRequirementTsxDetailIntent) {
        if (intent is ResourceRequirementTsxDetailIntent.Init) {
            analytics.contentReady()
        } else {
            analytics.refresh()
        }

        loadHeader()
        loadTable()
    }

    // Sets the header to Loading before launching. Any exception from the use case becomes the
    // Error state rather than a snackbar.
    private fun loadHeader() {
        updateState { it.copy(headerState = ResourceRequirementTsxHeaderState.Loading) }

        launch {
            runCatching {
                loadHeaderUseCase()
            }.apply {
                onSuccess { data ->
                    updateState {
                        it.copy(
                            headerState = ResourceRequirementTsxHeaderState.Content(
                                data = data.toUI()
                            )
                        )
                    }
                }

                onFailure {
                    updateState { it.copy(headerState = ResourceRequirementTsxHeaderState.Error) }
                }
            }
        }
    }

    // With isFirstPage true, the table is reset and replaced. With false, the next page is
    // appended to the items that were present when the call was made.
    private fun loadTable(isFirstPage: Boolean = true) {
        val currentState = state.value
        val currentData = (currentState.tableState as? ResourceRequirementTsxTableState.Content)?.data

        // The items are captured before the request is launched. For example, with 20 items shown
        // and a page of 20 returned, the table grows to 40.
        val currentItems = if (!isFirstPage) {
            currentData?.items ?: emptyList()
        } else {
            emptyList()
        }

        if (isFirstPage) {
            updateState {
                it.copy(
                    tableState = ResourceRequirementTsxTableState.Loading,
                    filterState = it.filterState.copy(page = 1)
                )
            }
        } else {
            // Loads nothing if there is no content, if a page is already being fetched, or if the
            // last page was reached. Every LoadMore that arrives after the end reports
            // trackEndList again.
            if (currentData == null || currentData.isPaging || currentData.endReached) {
                if (currentData?.endReached == true) analytics.trackEndList()
                return
            }

            // Setting isPaging blocks further LoadMore calls until the response arrives. The page
            // number is raised before launching, so page 2 becomes 3 and the request reads 3.
            updateState {
                it.copy(
                    tableState = when (val state = (it.tableState as? ResourceRequirementTsxTableState.Content)) {
                        null -> it.tableState
                        else -> {
                            state.copy(data = state.data.copy(isPaging = true))
                        }
                    },
                    filterState = it.filterState.copy(page = it.filterState.page + 1)
                )
            }
        }

        // Only the latest table request may touch the state; older ones are ignored on return.
        val requestId = ++tableRequestId

        launch {
            // Read inside the coroutine, so it already reflects the page and channel changes made
            // by updateState above.
            val filterState = state.value.filterState
            val paging = PagingParams(page = filterState.page, size = filterState.pageSize)
            val businessChannels = filterState.businessChannel.map(BusinessChannel::apiValue)

            loadTableUseCase.invoke(
                paging = paging,
                businessChannel = businessChannels
            ).apply {
                // A response whose id is no longer the latest is dropped. This stops a slow
                // earlier request from overwriting the result of a newer filter or refresh.
                onSuccess { page ->
                    if (requestId != tableRequestId) return@onSuccess
                    // pagingScroll is reported only for pages after the first.
                    if (!isFirstPage) analytics.pagingScroll()
                    // The whole Content is rebuilt. endReached comes from page.isLast, and
                    // isPaging is cleared so LoadMore works again.
                    updateState { currentState ->
                        currentState.copy(
                            tableState = ResourceRequirementTsxTableState.Content(
                                data = ResourceRequirementTsxDetailTableUi(
                                    items = currentItems + page.items.toTableUi(),
                                    endReached = page.isLast,
                                    isPaging = false
                                )
                            )
                        )
                    }
                }

                onFailure { error ->
                    if (requestId != tableRequestId) return@onFailure
                    updateState {
                        // When the first page fails, the table shows Empty if isEmptyDataError
                        // matches and Error otherwise. The previous items are already gone because
                        // Loading was set.
                        if (isFirstPage) {
                            it.copy(
                                tableState = if (error.isEmptyDataError()) {
                                    ResourceRequirementTsxTableState.Empty
                                } else {
                                    ResourceRequirementTsxTableState.Error
                                }
                            )
                        } else {
                            // When a later page fails, the items are kept, isPaging is cleared and
                            // the page is stepped back. For example, a failed page 3 returns the
                            // page to 2, so the next LoadMore requests page 3 again.
                            it.copy(
                                tableState = when (val state = (it.tableState as? ResourceRequirementTsxTableState.Content)) {
                                    null -> it.tableState
                                    else -> {
                                        state.copy(data = state.data.copy(isPaging = false))
                                    }
                                },
                                filterState = it.filterState.copy(page = it.filterState.page - 1)
                            )
                        }
                    }
                }
            }
        }
    }

    // Sends the back event to analytics before calling onBack, whose default does nothing.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }
}
