/*
 * Drives a promo detail screen with a header summary, a sortable table and per-row expandable
 * employee detail, each tracked as its own status slot in one state object. Intents arrive through
 * handleIntent and are routed to loaders. Each loader first writes a loading status, then launches
 * a coroutine that writes the result back through updateState. Construction starts the first
 * header and table loads. Table results are accepted only from the newest request, and row results
 * are dropped if that row was collapsed in the meantime.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.promo.LoadPromoTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.promo.PromoTS5
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.usecase.LoadEmployeePromoUseCase
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.usecase.LoadPromoDetailPageUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.analytics.PromoDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoSortUi
import kotlin.math.roundToInt

class DefaultPromoDetailComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<PromoDetailIntent, PromoDetailState, PromoDetailEffect>(
    componentContext = componentContext,
    initialState = PromoDetailState(),
), PromoDetailComponent {

    // Koin resolves these use cases on first access, which happens during construction because
    // init starts loading right away.
    private val loadTableInfo: LoadPromoDetailPageUseCase by inject()
    private val loadWidgetInfo: LoadPromoTS5UseCase by inject()
    private val loadEmployeeInfo: LoadEmployeePromoUseCase by inject()
    private val analytics: PromoDetailComponentAnalytics by inject()

    // Incremented on every table load; a finished load compares its captured id with this value
    // and discards its result if a newer load has started since.
    private var tableRequestId = 0

    init {
        // Loading starts as soon as the component exists, with no intent needed.
        allDetailLoading()
    }

    override fun handleIntent(intent: PromoDetailIntent) {
        when (intent) {
            is PromoDetailIntent.SetFilters -> {
                updateState {
                    it.copy(
                        filterState = PromoFilterState(
                            sort = intent.sort?.toUi(),
                            pageSize = intent.pageSize,
                        )
                    )
                }
                loadTableInfo()
            }

            // Reloads only the header and table; expanded rows keep their current state, and
            // unlike allDetailLoading no contentReady event is sent.
            PromoDetailIntent.Refresh -> {
                analytics.refresh()
                loadHeaderInfo()
                loadTableInfo()
            }

            is PromoDetailIntent.ToggleRow -> detailInformationEmployee(intent.employeeId)

            PromoDetailIntent.PullToRefresh -> pullToRefresh()
            is PromoDetailIntent.ToggleSort -> {
                val current = state.value.filterState.sort
                val next = nextSort(current, intent.field)
                // A null next sort means the sort was cleared, which is reported to analytics as
                // DEFAULT.
                val direction = next?.direction ?: UISortOrder.DEFAULT
                analytics.clickSort(intent.field, direction)
                // A new PromoFilterState is built with only the sort, so other filter fields such
                // as pageSize fall back to their defaults.
                updateState {
                    it.copy(
                        filterState = PromoFilterState(sort = next),
                    )
                }
                loadTableInfo()
            }
        }
    }

    // Cycles the sort of a field: ascending -> descending -> none.
    private fun nextSort(
        current: PromoSortUi?,
        field: PromoOrderFieldUi,
    ): PromoSortUi? = when {
        // A null current sort also lands here. Example: with (A, ASCENDING) set, tapping B gives
        // (B, ASCENDING), tapping A gives (A, DESCENDING), and tapping A again clears the sort.
        current?.field != field -> PromoSortUi(field, UISortOrder.ASCENDING)
        current.direction == UISortOrder.ASCENDING -> PromoSortUi(field, UISortOrder.DESCENDING)
        else -> null
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    private fun detailInformationEmployee(employeeId: String) {
        // A key in any state, including Loading, counts as open, so a second tap collapses the
        // row.
        val isOpenRows = state.value.expandedRows.containsKey(employeeId)

        if (isOpenRows) {
            updateState {
                it.copy(expandedRows = it.expandedRows - employeeId)
            }
            return
        }

        updateState {
            // Marking the row Loading before the request starts makes it count as open at once, so
            // a tap during loading collapses it.
            it.copy(expandedRows = it.expandedRows + (employeeId to ExpandedRowState.Loading))
        }

        launch {
            loadEmployeeInfo(employeeId)
                .onSuccess { employee ->
                    val resultState =
                        if (employee.isEmpty())
                            ExpandedRowState.Empty
                        else
                            ExpandedRowState.Content(
                                data = employee.toUi()
                            )
                    updateState {
                        // A row collapsed while its request ran no longer has a key, so the late
                        // result is dropped instead of reopening it. If the row is reopened during
                        // loading, both requests write, and whichever finishes last wins.
                        if (it.expandedRows.containsKey(employeeId)) {
                            it.copy(expandedRows = it.expandedRows + (employeeId to resultState))
                        } else {
                            it
                        }
                    }
                }.onFailure {
                    updateState {
                        if (it.expandedRows.containsKey(employeeId)) {
                            it.copy(expandedRows = it.expandedRows + (employeeId to ExpandedRowState.Error))
                        } else {
                            it
                        }
                    }
                }
        }
    }

    private fun loadHeaderInfo() {
        updateState { it.copy(headerState = PromoHeaderState.Loading) }
        launch {
            runCatching {
                loadWidgetInfo()
            }.onFailure {
                updateState { it.copy(headerState = PromoHeaderState.Error) }
            }.onSuccess { promo: PromoTS5 ->
                updateState {
                    it.copy(
                        headerState = PromoHeaderState.Content(
                            data = PromoHeaderUi(
                                rtoPrc = promo.rtoPerc.toUi().toPercentageWithSign(),
                                sumSales = promo.sumSales?.roundToInt().toUi().toMoneyWithSign(),
                                updatedAt = promo.updatedAt.toUiWithTime(),
                            )
                        )
                    )
                }
            }
        }
    }

    private fun loadTableInfo() {

        updateState { it.copy(tableState = PromoTableState.Loading) }
        // Example: two quick sort taps give ids 1 and 2; if request 1 finishes last,
        // tableRequestId is already 2, so its result is ignored.
        val requestId = ++tableRequestId

        launch {
            // Params are read from state when the coroutine runs. Callers update filterState
            // before calling, so the new sort is included.
            val params = state.value.toLoadParams()

            launch {
                loadTableInfo(
                    filter = params,
                    pageSize = "100",
                ).onSuccess { page: PromoDetailModel ->
                    if (requestId != tableRequestId) return@onSuccess
                    updateState {
                        it.copy(
                            tableState = PromoTableState.Content(
                                data = page.items?.toUi() ?: emptyList(),
                            )
                        )
                    }
                }.onFailure { throwable ->
                    if (requestId != tableRequestId) return@onFailure
                    updateState {
                        it.copy(
                            tableState = if (throwable.isEmptyDataError()) {
                                PromoTableState.Empty
                            } else {
                                PromoTableState.Error
                            }
                        )
                    }
                }
            }
        }
    }

    private fun PromoDetailState.toLoadParams(): PromoLoadParams =
        PromoLoadParams(
            sort = filterState.sort?.toDomain(),
        )

    // Exceptions passed to this override are only logged; no state is changed.
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = "DefaultPromoDetailComponent")
    }

    private fun allDetailLoading() {
        // Sent on every full load, including the initial one and each pull-to-refresh.
        analytics.contentReady()
        loadHeaderInfo()
        loadTableInfo()
    }

    private fun pullToRefresh() {
        launch {
            // pullRefreshing is written only through the setRefreshing callback handed to refresh.
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } },
                loadingData = { allDetailLoading() },
            )
        }
    }
}
