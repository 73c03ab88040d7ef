/*
 * Runs the expired-products detail screen: it turns intents into loads of a summary header and a
 * paged, sortable table, and writes each result into one shared state through updateState. The
 * header and the table load separately; each is set to Loading first, then to Content or Error,
 * and the table can also become Empty. A counter marks each first-page table load so that late
 * responses from older loads are dropped. A next page is appended to the current content only if
 * no new first-page load started while it was in flight. Sort and page size are read from the
 * filter state when a load starts, so the filters are updated before loadTable runs.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.launch

import org.koin.core.parameter.parametersOf

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.usecase.LoadExpiredProductsNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.usecase.LoadExpiredProductsPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.usecase.LoadExpiredProductsUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.analytics.ExpiredProductsDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsSortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsTableUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.model.ExpiredProductsResultEvaluation

/**
 * onBack is called after the back analytics event in onBackClick; it defaults to a no-op.
 */
public class DefaultExpiredProductsDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    public val onBack: () -> Unit = {}
) :
    DefaultBaseComponent<ExpiredProductsDetailIntent, ExpiredProductsDetailState, ExpiredProductsDetailEffect>(
        componentContext = componentContext,
        initialState = ExpiredProductsDetailState()
    ),
    ExpiredProductsDetailComponent {

    // Each use case is resolved from the component's scope on first use, not at construction;
    // SYNCHRONIZED makes all threads share a single instance.
    private val loadFirstPage: LoadExpiredProductsPageUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        scope.get()
    }

    private val loadNextPage: LoadExpiredProductsNextPageUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        scope.get()
    }

    private val loadHeaderUseCase: LoadExpiredProductsUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        scope.get()
    }

    // The analytics object is resolved with the screen as a parameter, so events are tied to the
    // screen this component was created for.
    private val analytics: ExpiredProductsDetailComponentAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get { parametersOf(screen) }
    }

    // Raised on every loadTable call. A response whose captured value no longer matches belongs to
    // a superseded load and is ignored.
    private var tableRequest = 0

    override fun handleIntent(intent: ExpiredProductsDetailIntent) {
        when (intent) {
            // Init and Refresh take the same loading path; the two differ only in which analytics
            // event refresh(intent) sends.
            ExpiredProductsDetailIntent.Refresh,
            is ExpiredProductsDetailIntent.Init -> refresh(intent)

            is ExpiredProductsDetailIntent.LoadMore -> loadMore()

            is ExpiredProductsDetailIntent.ToggleSort -> toggleSort(intent)

            is ExpiredProductsDetailIntent.SetFilters -> setFilters(intent)

            ExpiredProductsDetailIntent.PullToRefresh -> pullToRefresh()
        }
    }

    private fun pullToRefresh() {
        launch {
            // This is the imported refresh helper, not the private refresh(intent) below. Its
            // setRefreshing callback drives pullRefreshing, separately from the Loading states
            // that loadHeader and loadTable set.
            refresh(
                setRefreshing = { refreshing ->
                    updateState { it.copy(pullRefreshing = refreshing) }
                },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                }
            )
        }
    }

    private fun refresh(intent: ExpiredProductsDetailIntent) {
        if (intent is ExpiredProductsDetailIntent.Init) {
            analytics.contentReady()
        } else {
            analytics.refresh()
        }
        loadHeader()
        loadTable()
    }

    private fun setFilters(intent: ExpiredProductsDetailIntent.SetFilters) {
        val sort = intent.sort
        updateState {
            // A null sort clears sorting. The page size from the intent replaces the stored one,
            // and both take effect in the reload that follows.
            it.updateFilters { it.copy(sort = sort?.toUi(), pageSize = intent.pageSize) }
        }
        loadTable()
    }

    private fun toggleSort(intent: ExpiredProductsDetailIntent.ToggleSort) {
        // The next sort is computed from the sort currently in state, so two quick toggles on one
        // field step through the cycle in order.
        val next = nextSort(state.value.filterState.sort, intent.field)
        // When sorting is cleared, next is null and the event reports UISortOrder.DEFAULT.
        analytics.clickSort(intent.field, next?.direction ?: UISortOrder.DEFAULT)
        updateState {
            it.updateFilters { it.copy(sort = next) }
        }
        loadTable()
    }

    private fun loadHeader() {
        updateState { it.updateHeader { ExpiredProductsHeaderState.Loading } }
        launch {
            // runCatching turns any thrown failure into the Error header state instead of letting
            // it escape the coroutine.
            runCatching { loadHeaderUseCase() }
                .onFailure { updateState { it.updateHeader { ExpiredProductsHeaderState.Error } } }
                .onSuccess { data ->
                    val resultEvaluation = ExpiredProductsResultEvaluation.fromValue(
                        value = data.regionDiffPct ?: 0.0
                    )

                    // When regionDiffPct is null, the evaluation is computed from 0.0, but the
                    // displayed percentage is still built from the null value.
                    val header = ExpiredProductsHeaderUi(
                        totalProducts = data.totalProducts.toUi(),
                        regionDiffPct = data.regionDiffPct.toUi().toPercentageWithSign(),
                        updatedAt = data.updatedAt.toUiWithTime(),
                        resultEvaluation = resultEvaluation
                    )

                    updateState {
                        it.updateHeader { ExpiredProductsHeaderState.Content(header) }
                    }
                }
        }
    }

    private fun loadTable() {
        updateState { it.updateTable { ExpiredProductsTableState.Loading } }
        // The request number is taken before launching. For example, two quick sort taps give
        // requests 1 and 2; if response 1 arrives last, then 1 != 2 and it is discarded.
        val request = ++tableRequest
        launch {
            loadFirstPage(state.value.toLoadParams())
                .onFailure { e ->
                    if (request != tableRequest) return@onFailure
                    // An empty-data failure is shown as an empty table rather than as an error.
                    val s = if (e.isEmptyDataError()) ExpiredProductsTableState.Empty
                    else ExpiredProductsTableState.Error
                    updateState { it.updateTable { s } }
                }
                .onSuccess { page ->
                    if (request != tableRequest) return@onSuccess
                    updateState {
                        it.updateTable {
                            // endReached is derived from the response: it is true exactly when the
                            // page carries no next link.
                            ExpiredProductsTableState.Content(
                                ExpiredProductsTableUi(
                                    items = page.items.toUi(),
                                    nextUrl = page.next,
                                    endReached = page.next == null
                                )
                            )
                        }
                    }
                }
        }
    }

    private fun loadMore() {
        // Paging only makes sense on loaded content; while the table is Loading, Empty or Error,
        // LoadMore does nothing.
        val table = state.value.tableState as? ExpiredProductsTableState.Content
            ?: return

        val content = table.data

        // trackEndList fires on every LoadMore that arrives after the last page, not only on the
        // first.
        if (content.endReached) {
            analytics.trackEndList()
        }

        // isPaging blocks overlapping next-page requests, so a page is never appended twice.
        if (content.isPaging || content.endReached) {
            return
        }

        updateState { it.updateTableContent { it.copy(isPaging = true) } }
        // The current counter is read without raising it. A loadTable that starts during paging
        // raises the counter, and this page is then discarded instead of being appended to the new
        // list.
        val request = tableRequest
        launch {
            val url = content.nextUrl ?: return@launch
            loadNextPage(url)
                .onFailure {
                    if (request != tableRequest) return@onFailure
                    updateState { it.updateTableContent { it.copy(isPaging = false) } }
                }
                .onSuccess { page ->
                    if (request != tableRequest) return@onSuccess
                    analytics.pagingScroll()
                    // New items are appended to the existing ones, and nextUrl moves on to the
                    // following page.
                    updateState {
                        it.updateTableContent {
                            it.copy(
                                isPaging = false,
                                items = it.items + page.items.toUi(),
                                nextUrl = page.next,
                                endReached = page.next == null
                            )
                        }
                    }
                }
        }
    }

    // page defaults to 1, and loadTable never passes any other value; later pages go through
    // nextUrl instead.
    private fun ExpiredProductsDetailState.toLoadParams(page: Int = 1) =
        ExpiredProductsLoadParams(
            page = page,
            pageSize = filterState.pageSize,
            sort = filterState.sort?.toDomain()
        )

    // Cycles the sort of a field: ascending -> descending -> none.
    private fun nextSort(cur: ExpiredProductsSortUi?, field: ExpiredProductsOrderFieldUi): ExpiredProductsSortUi? {
        // Traced cases: with no sort and field A, the result is A ascending; from A ascending, it
        // is A descending; from A descending, it is null; from A ascending, tapping field B gives
        // B ascending.
        return when {
            cur?.field != field -> ExpiredProductsSortUi(field, UISortOrder.ASCENDING)
            cur.direction == UISortOrder.ASCENDING -> cur.copy(direction = UISortOrder.DESCENDING)
            else -> null
        }
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions passed here are only logged; no state or effect is changed.
    override fun onException(exception: Exception) {
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultExpiredProductsDetailComponent"
        )
    }

}
