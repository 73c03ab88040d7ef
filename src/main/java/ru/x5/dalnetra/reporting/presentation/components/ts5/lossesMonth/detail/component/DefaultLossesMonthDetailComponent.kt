/*
 * Runs a monthly-losses detail screen: at construction it loads a header summary and a sortable
 * table, each with its own Loading, Content, Empty or Error slot in one shared state. Both loads
 * start their own coroutine through use cases resolved lazily from the scope, and every change
 * goes through updateState. Table loads are stamped with an increasing request id so that only the
 * newest response is applied. UI intents drive sorting, retry, pull-to-refresh and back
 * navigation, and analytics events are sent along the way.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.isGreaterThan
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.usecase.LoadLossesMonthDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget.LoadLossesMonthTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.analytics.LossesMonthDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.mapper.toUi as toUiLossesDetail
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthDetailHeaderModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthSortUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.toDomain

class DefaultLossesMonthDetailComponent(
    componentContext: ComponentContext,
    private val sap: String? = null,
    val onBack: () -> Unit = {}
) : DefaultBaseComponent<LossesMonthDetailIntent, LossesMonthDetailState, LossesMonthDetailEffect>(
    componentContext,
    LossesMonthDetailState()
), LossesMonthDetailComponent {

    // Resolved from scope on first access, which happens inside init, so the scope must already
    // provide it when the component is built.
    val loadHeaderUseCase: LoadLossesMonthTS5UseCase by lazy {
        scope.get()
    }
    val loadTableUseCase: LoadLossesMonthDetailUseCase by lazy {
        scope.get()
    }

    private val analytics : LossesMonthDetailComponentAnalytics by lazy { scope.get() }

    // Incremented by every loadTable call; a finished table request compares its captured id
    // against it to tell whether a newer request has started.
    private var tableRequestId = 0

    // Loading begins during construction, before any intent arrives.
    init {
        Logger.e("DefaultLossesMonthDetailComponent sap $sap")
        loadDetailPage()
        analytics.contentReady()
    }

    private fun loadDetailPage() {
        loadHeader()
        loadTable()
    }

    private fun loadHeader() {
        // Set before the coroutine starts so a retry or refresh shows the placeholder again
        // instead of stale content.
        updateState { it.copy(headerState = LossesMonthHeaderState.Loading) }
        launch {
            // runCatching turns any exception from the header use case into the Error header
            // state.
            runCatching { loadHeaderUseCase.invoke(sap = sap) }.fold(
                onSuccess = { result ->
                    updateState {
                        // isAbovePlan compares the fact percentage with the plan percentage.
                        it.copy(
                            headerState = LossesMonthHeaderState.Content(
                                LossesMonthDetailHeaderModel(
                                    monthName = result.updateDateTime.toUiWithTime(),
                                    lossesRubles = result.factLossesValue.toUi().toMoneyWithSign(),
                                    lossesPercent = result.factLossesPct.toUi().toPercentageWithSign(),
                                    lossesLimitPercent = result.planLossesPct.toUi().toPercentageWithSign(),
                                    isAbovePlan = result.factLossesPct.isGreaterThan(result.planLossesPct)
                                )
                            )
                        )
                    }
                },
                onFailure = { updateState { it.copy(headerState = LossesMonthHeaderState.Error) } }
            )
        }
    }

    private fun loadTable() {
        updateState { it.copy(tableState = LossesMonthTableState.Loading) }
        // Captured before launch so the coroutine keeps the id of the request it belongs to.
        val requestId = ++tableRequestId

        launch {
            // The sort is read from state when the coroutine runs, and the result is folded into
            // success and failure branches instead of being caught.
            val result = loadTableUseCase.invoke(
                sort = state.value.toLoadParams(),
                sap = sap
            )
            // Example: two quick sort taps give ids 1 and 2; when request 1 finishes,
            // tableRequestId is 2, so its result is dropped. Header loads have no such check.
            if (requestId != tableRequestId) return@launch
            result.fold(
                onSuccess = { tableResult ->
                    updateState {
                        it.copy(
                            tableState = LossesMonthTableState.Content(
                                data = tableResult.toUiLossesDetail()
                            )
                        )
                    }
                },
                onFailure = { exception ->
                    updateState {
                        Logger.e("DefaultLossesMonthDetailComponent $exception")
                        it.copy(
                            tableState = if (exception.isEmptyDataError()) {
                                LossesMonthTableState.Empty
                            } else {
                                LossesMonthTableState.Error
                            }
                        )
                    }
                })
        }
    }

    private fun LossesMonthDetailState.toLoadParams(): LossesMonthLoadParams =
        LossesMonthLoadParams(
            sort = filterState.sort?.toDomain(),
            sap = sap
        )

    private fun sortBy(
        current: LossesMonthSortUi?,
        field: LossesMonthOrderFieldUi
    ): LossesMonthSortUi? = when {
        // Cycle per tap: a new or first field gives ascending, the same field while ascending
        // gives descending, and any other case gives null, which clears the sort. Tapping one
        // column three times gives ascending, descending, then none.
        current?.field != field -> LossesMonthSortUi(field, UISortOrder.ASCENDING)
        current.direction == UISortOrder.ASCENDING -> {
            LossesMonthSortUi(field, UISortOrder.DESCENDING)
        }
        else -> null
    }

    // refresh gets a setter for the pullRefreshing flag and the loading action.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { value -> updateState { it.copy(pullRefreshing = value) } },
                loadingData = { loadDetailPage() }
            )
        }
    }

    // Calls the constructor callback directly, while BackClicked posts a NavigateBack effect
    // instead.
    override fun onBackClick() {
        onBack()
        analytics.back()
    }

    override fun handleIntent(intent: LossesMonthDetailIntent) {
        when (intent) {
            is LossesMonthDetailIntent.BackClicked -> {
                postEffect(LossesMonthDetailEffect.NavigateBack)
            }
            is LossesMonthDetailIntent.RetryClicked -> {
                loadDetailPage()
            }
            is LossesMonthDetailIntent.SortBy -> {
                val sort = sortBy(state.value.filterState.sort, intent.sortBy)
                // When the sort is cleared, analytics receives the DEFAULT direction.
                analytics.clickSort(parameterName = intent.sortBy, sort?.direction ?: UISortOrder.DEFAULT)
                // filterState is replaced as a whole, and the following loadTable reads the new
                // sort from state.
                updateState { it.copy(filterState = LossesMonthFilterState(sort = sort)) }
                loadTable()
            }
            LossesMonthDetailIntent.PullToRefresh -> {
                analytics.contentReady()
                pullToRefresh()
            }
        }
    }

    // Only logs the exception; the state is left as it is.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultLossesMonthDetailComponent")
    }
}
