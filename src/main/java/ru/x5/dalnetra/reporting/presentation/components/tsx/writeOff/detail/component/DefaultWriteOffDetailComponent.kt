/*
 * Drives a write-off detail screen made of a header summary and a paged, sortable table, each held
 * as its own sub-state inside WriteOffDetailState. UI intents enter handleIntent, which starts
 * header and table loads, next-page loads, sort changes and refreshes. A table load fetches the
 * first page and then the totals before it publishes Content. Paging then appends rows to that
 * Content using the stored next URL. The fields tableJob and pagingJob are shared, so a new table
 * load cancels both jobs before resetting the table to Loading.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.interactor.WriteOffDetailInteractor
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffLoadParams
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.analytics.WriteOffDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffSortUi

class DefaultWriteOffDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<WriteOffDetailIntent, WriteOffDetailState, WriteOffDetailEffect>(
    componentContext = componentContext,
    initialState = WriteOffDetailState()
), WriteOffDetailComponent {
    private val writeOffDetailInteractor: WriteOffDetailInteractor by scope.inject()
    // Analytics is resolved with the current screen as a parameter, so its events are tied to this
    // ReportingScreen.
    private val analytics: WriteOffDetailComponentAnalytics by scope.inject {
        parametersOf(screen)
    }
    // Holds the latest table load; loadTableInfo cancels it before starting another, so only the
    // newest sort or refresh writes the table.
    private var tableJob: Job? = null
    // Cancelled together with a table reload, so a page from the old sort is never appended to the
    // new rows.
    private var pagingJob: Job? = null

    private fun loadHeaderInfo() {
        updateState { it.updateHeader { WriteOffHeaderState.Loading } }
        launch {
            runCatching { writeOffDetailInteractor.loadHeader() }
                .onFailure { updateState { it.updateHeader { WriteOffHeaderState.Error } } }
                .onSuccess { writeOff ->
                    updateState {
                        it.updateHeader {
                            WriteOffHeaderState.Content(
                                month = writeOff.monthTitle.toUi(),
                                percentWriteOff = writeOff.writeOffRatio.toUi().toPercentageWithSign(),
                                valueWriteOff = writeOff.writeOffCurrentMonth.toUi().toMoneyWithSign(),
                                deltaWriteOff = writeOff.deltaRatio.toUi()
                                    .toPercentageWithSign(),
                                isWriteOffsNormal = writeOff.deltaRatio?.let { delta -> delta < 0 }
                                    ?: false,
                                updatedAt = writeOff.updatedAt.toUiWithTime()
                            )
                        }
                    }
                }
        }
    }

    private fun loadTableInfo() {
        tableJob?.cancel()
        pagingJob?.cancel()
        updateState { it.updateTable { WriteOffTableState.Loading } }
        tableJob = launch {
            // The filter is read inside the coroutine, so the sort that ToggleSort stored just
            // before this call is the one sent.
            val loadParams = toLoadParams(state.value.filterState)
            val pageDeferred = writeOffDetailInteractor.loadFirstPage(loadParams)
            // The repository returns a cancellation as a failed Result; a cancelled (superseded)
            // load stops here instead of showing Error over the new one.
            ensureActive()
            // Totals are requested only after the first page has returned and the job is still
            // active.
            val totalsDeferred = async { writeOffDetailInteractor.loadTotals() }
            // Any failed first-page load ends the load here: an empty-data error shows Empty, and
            // any other error shows Error.
            pageDeferred.exceptionOrNull()?.let { error ->
                updateState {
                    it.updateTable {
                        if (error.isEmptyDataError()) WriteOffTableState.Empty
                        else WriteOffTableState.Error
                    }
                }
            }
            if (pageDeferred.isFailure) return@launch
            val table = pageDeferred.getOrThrow()
            // A failed totals request does not fail the table; the totals are then simply null.
            val totals = totalsDeferred.await().getOrNull()?.toUi()

            updateState {
                it.updateTable {
                    WriteOffTableState.Content(
                        items = table.items.toUi(),
                        totals = totals,
                        nextUrl = table.next,
                        endReached = table.next == null,
                        isPaging = false,
                        isRefreshing = false,
                    )
                }
            }
        }
    }

    private fun toLoadParams(
        state: WriteOffFilterState,
        page: Int = 1,
    ): WriteOffLoadParams {
        // The page defaults to 1, so every table load and reload starts from the top; a null sort
        // is passed on as null.
        return WriteOffLoadParams(
            page = page,
            pageSize = state.pageSize,
            sort = state.sort?.toDomain()
        )
    }

    private fun loadMore() {
        // Paging only applies while the table shows Content; in the Loading, Error or Empty states
        // the intent is ignored.
        val tableState = state.value.tableState as? WriteOffTableState.Content ?: return
        // The end-of-list event is tracked on every LoadMore that arrives after the end, before
        // the guard below returns.
        if (tableState.endReached) analytics.trackEndList()
        // The isPaging flag allows only one page request at a time.
        if (tableState.isPaging || tableState.endReached) return

        updateState { it.updateTableContent { copy(isPaging = true) } }

        pagingJob = launch {
            // nextUrl comes from the snapshot taken before isPaging was set.
            val nextUrl = tableState.nextUrl ?: return@launch
            writeOffDetailInteractor.loadNextPage(nextUrl)
                .onFailure {
                    // A failure only clears isPaging, keeping the rows and the URL so a later
                    // LoadMore retries the same page.
                    updateState { it.updateTableContent { copy(isPaging = false) } }
                }.onSuccess { page ->
                    analytics.pagingScroll()
                    updateState {
                        // The new rows go after the existing ones, and the next link and
                        // endReached are taken from this page.
                        it.updateTableContent {
                            copy(
                                items = items + page.items.toUi(),
                                nextUrl = page.next,
                                endReached = page.next == null,
                                isPaging = false,
                            )
                        }
                    }
                }
        }
    }

    override fun handleIntent(intent: WriteOffDetailIntent) {
        when (intent) {
            is WriteOffDetailIntent.Init -> {
                analytics.contentReady()
                allDetailLoading()
            }

            is WriteOffDetailIntent.LoadMore -> {
                loadMore()
            }

            is WriteOffDetailIntent.ToggleSort -> {
                val newSort = nextSort(state.value.filterState.sort, intent.field)
                // Analytics receives the new direction, or DEFAULT when sorting has been cleared.
                analytics.clickSort(intent.field, newSort?.direction ?: UISortOrder.DEFAULT)
                updateState {
                    it.updateFilters { it.copy(sort = newSort) }
                }
                // The sorted table reloads from page 1, and any running page load is cancelled.
                loadTableInfo()
            }

            WriteOffDetailIntent.PullToRefresh -> pullToRefresh()

            WriteOffDetailIntent.Refresh -> {
                analytics.refresh()
                // A table already showing Content keeps its rows and gets the isRefreshing flag;
                // any other state goes to Loading.
                updateState { state ->
                    when (state.tableState) {
                        is WriteOffTableState.Content -> state.updateTableContent {
                            copy(isRefreshing = true)
                        }

                        else -> {
                            state.updateTable { WriteOffTableState.Loading }
                        }
                    }
                }
                allDetailLoading()
            }
        }
    }

    // Cycles the sort of a column: ascending -> descending -> no sort.
    private fun nextSort(
        current: WriteOffSortUi?,
        field: WriteOffOrderFieldUi,
    ): WriteOffSortUi? {
        // A different column, or no sort at all, starts at ascending: with (price, ASC), toggling
        // price gives DESC, toggling again gives null, and toggling another column gives ASC on
        // that column.
        if (current?.field != field) return WriteOffSortUi(field, UISortOrder.ASCENDING)
        return if (current.direction == UISortOrder.ASCENDING) {
            WriteOffSortUi(field, UISortOrder.DESCENDING)
        } else null
    }

    private inline fun WriteOffDetailState.updateTableContent(
        update: WriteOffTableState.Content.() -> WriteOffTableState.Content
    ): WriteOffDetailState = updateTable {
        // Non-Content states pass through unchanged, so a paging result that lands after a table
        // reset changes nothing.
        if (it is WriteOffTableState.Content) update(it) else it
    }

    // The header and the table load in separate coroutines, so a failure in one leaves the other
    // state untouched.
    private fun allDetailLoading() {
        loadHeaderInfo()
        loadTableInfo()
    }

    private fun pullToRefresh() {
        launch {
            // The shared refresh helper gets a callback that writes pullRefreshing, along with the
            // full reload to run.
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } }
            ) { allDetailLoading() }
        }
    }

    override fun onBackClick() {
        // The back event is tracked before the navigation callback runs.
        analytics.back()
        onBack()
    }

    override fun onException(exception: Exception) {
        // Exceptions passed to the base component are only logged here, tagged with this class
        // name.
        Logger.e("onException", exception, "DefaultWriteOffDetailComponent")
    }
}
