/*
 * Drives a detail screen made of a header and a sortable table, loading both through injected use
 * cases and writing Loading, Content, Error or Empty states into the shared component state.
 * Creation, Refresh and PullToRefresh start both loads, while SetFilters and ToggleSort first
 * write the new sort or page size into the filter state and then reload only the table. The table
 * load reads its parameters from that state, so a filter change must be stored before
 * loadTableInfo runs. Analytics calls are made for refresh, sort clicks, content readiness and
 * back navigation.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5LoadParams
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.usecase.LoadRtoDailyTableTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.usecase.LoadRtoDailyTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.analytics.RtoDailyDetailTS5ComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper.toTableUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5OrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5SortUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5TableUiModel

/**
 * The optional sap is passed unchanged to both the header and the table use cases.
 */
class DefaultRtoDailyTS5DetailComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {},
    private val sap: String? = null,
) : DefaultBaseComponent<RtoDailyTS5DetailIntent, RtoDailyTS5DetailState, RtoDailyTS5DetailEffect>(
    componentContext,
    initialState = RtoDailyTS5DetailState()
), RtoDailyTS5DetailComponent {

    private val loadWidgetInfo: LoadRtoDailyTS5UseCase by inject()
    private val loadTable: LoadRtoDailyTableTS5UseCase by inject()
    private val analytics: RtoDailyDetailTS5ComponentAnalytics by inject()
    // Holds the latest table load so that starting a new one can cancel it first.
    private var tableJob: Job? = null

    // Loading begins as soon as the component is constructed, with no intent needed.
    init {
        loadDetailInfo()
    }

    private fun loadHeaderInfo() {
        updateState { it.updateHeader { RtoDailyHeaderState.Loading } }
        launch {
            // runCatching turns any exception from the use case into the Error header state.
            runCatching { loadWidgetInfo.invoke(sap) }
                .onFailure {
                    updateState { it.updateHeader { RtoDailyHeaderState.Error } }
                }
                .onSuccess { data ->
                    updateState { it.updateHeader { RtoDailyHeaderState.Content(data.toHeaderUi()) } }
                }
        }
    }

    private fun loadTableInfo() {
        updateState { it.updateTable { RtoDailyTableState.Loading } }
        // Cancelling the previous request means a rapid change, such as two sort toggles, leaves
        // only the newest load able to write the table state.
        tableJob?.cancel()
        tableJob = launch {
            // Parameters are read inside the coroutine from the state current at that moment, so
            // they reflect the filters that handleIntent has just written.
            val params = state.value.toLoadParams()
            loadTable.invoke(params)
                .also { ensureActive() }
                .onFailure { throwable ->
                    updateState {
                        it.copy(
                            tableState = if (throwable.isEmptyDataError()) {
                                RtoDailyTableState.Empty
                            } else {
                                RtoDailyTableState.Error
                            }
                        )
                    }
                }
                .onSuccess { page ->
                    updateState {
                        it.updateTable {
                            RtoDailyTableState.Content(
                                data = RtoDailyTS5TableUiModel(
                                    count = page.count,
                                    totals = page.totals?.toTableUi(),
                                    items = page.items?.toTableUi().orEmpty(),
                                )
                            )
                        }
                    }
                }
        }
    }

    // Page defaults to 1 and no caller passes another value, so every load requests the first
    // page.
    private fun RtoDailyTS5DetailState.toLoadParams(page: Int = 1): RtoDailyTS5LoadParams =
        RtoDailyTS5LoadParams(
            page = page,
            pageSize = filterState.pageSize,
            sort = filterState.sort?.toDomain(),
            sap = sap
        )

    override fun handleIntent(intent: RtoDailyTS5DetailIntent) = when (intent) {
        RtoDailyTS5DetailIntent.Refresh -> {
            analytics.refresh()
            loadDetailInfo()
        }

        is RtoDailyTS5DetailIntent.SetFilters -> {
            // The intent replaces both sort and page size, and a null sort clears sorting.
            updateState { it.updateFilters { copy(sort = intent.sort?.toUi(), pageSize = intent.pageSize) } }
            loadTableInfo()
        }

        is RtoDailyTS5DetailIntent.ToggleSort -> {
            val nextSort = state.value.filterState.sort.nextSort(intent.field)
            // When the toggle clears sorting, analytics receives UISortOrder.DEFAULT as the
            // direction.
            analytics.clickSort(intent.field, nextSort?.direction ?: UISortOrder.DEFAULT)
            updateState { it.updateFilters { copy(sort = nextSort) } }
            loadTableInfo()
        }

        RtoDailyTS5DetailIntent.PullToRefresh -> {
            pullToRefresh()
        }
    }

    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultRtoDailyTS5DetailComponent")
    }

    private fun loadDetailInfo() {
        loadHeaderInfo()
        loadTableInfo()
        // contentReady fires right after both loads are launched, without waiting for them to
        // finish.
        analytics.contentReady()
    }

    private fun pullToRefresh() {
        // The refresh helper gets a setter for the pullRefreshing flag and a loader. Both loaders
        // start their own coroutines and return at once.
        launch {
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } },
                loadingData = {
                    analytics.contentReady()
                    loadTableInfo()
                    loadHeaderInfo()
                },
            )
        }
    }

    // Cycles the sort on a field: ascending, then descending, then no sort.
    private fun RtoDailyTS5SortUi?.nextSort(field: RtoDailyTS5OrderFieldUi): RtoDailyTS5SortUi? {
        return when {
            // A null current sort also lands here, because this?.field is null and so differs from
            // the field. For example, sorting by a new field while another is active starts it at
            // ASCENDING.
            this?.field != field -> RtoDailyTS5SortUi(field, UISortOrder.ASCENDING)
            // Here this is known to be non-null and on the same field, so ASCENDING moves to
            // DESCENDING and any other direction falls to null.
            this.direction == UISortOrder.ASCENDING -> RtoDailyTS5SortUi(field, UISortOrder.DESCENDING)
            else -> null
        }
    }

    override fun onBackClick() {
        // The back event is sent to analytics before the onBack callback runs.
        analytics.back()
        onBack()
    }
}
