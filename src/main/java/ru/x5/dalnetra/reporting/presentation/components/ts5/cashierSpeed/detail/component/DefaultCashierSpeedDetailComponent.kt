/*
 * Drives the detail screen for cashier speed: each time the screen resumes it loads a summary
 * header and the first page of a paged table, each in its own coroutine, and writes the results
 * into the shared CashierSpeedDetailState held by the base component. User intents toggle sorting,
 * open a bottom sheet to pick a period, or request more rows, and each of these reloads or extends
 * the table. The period options only become selectable after a successful table load. Paging
 * requests compare the table state by identity, so a reload that replaces the table drops late
 * page results.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.usecase.LoadCashierSpeedDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.usecase.LoadCashierSpeedWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.analytics.CashierSpeedDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailSortUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedPeriodsUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.mapper.toUi

class DefaultCashierSpeedDetailComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {},
): CashierSpeedDetailComponent, DefaultBaseComponent<CashierSpeedDetailIntent, CashierSpeedDetailState, CashierSpeedDetailEffect>(
    componentContext = componentContext,
    initialState = CashierSpeedDetailState()
) {
    val loadWidgetUseCase: LoadCashierSpeedWidgetUseCase by scope.inject()
    val loadDetailUseCase: LoadCashierSpeedDetailUseCase by scope.inject()
    private val analytics: CashierSpeedDetailComponentAnalytics by scope.inject()
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // Runs before sheetHost is constructed, because property initializers and init blocks execute
    // in declaration order; the orientation flag stays at its default until the launched
    // computation finishes.
    init {
        isOrientationUnlocked()
    }

    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    // The sheet reports the chosen group, and its title becomes selectedPeriod via selectItem,
    // which then reloads the table.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = ReportingScreen.CashierSpeedDetailTS5,
        onSelectionApplied = { groupName ->
            selectItem(groupName.title)
        }
    )

    init {
        // Fires on every resume, not just the first, so returning to the screen refetches the
        // header and resets the table to page 1.
        lifecycle.doOnResume {
            loadData()
        }
    }

    // Header and table load independently and concurrently. contentReady is reported as soon as
    // both coroutines are launched, not when their data arrives.
    private fun loadData() {
        loadHeader()
        loadTable()
        analytics.contentReady()
    }

    private fun loadHeader() {
        // Loading is set synchronously, before the coroutine starts, so the UI switches to its
        // loading state right away.
        updateState { it.copy(headerState = CashierSpeedHeaderState.Loading) }
        launch {
            runCatching {
                loadWidgetUseCase.invoke()
            }.onFailure {
                updateState { it.copy(headerState = CashierSpeedHeaderState.Error) }
            }.onSuccess { result ->
                updateState {
                    it.copy(headerState = CashierSpeedHeaderState.Content(result.toUi()))
                }
            }
        }
    }

    private fun loadTable() {
        updateState { it.copy(tableState = CashierSpeedTableState.Loading) }
        // The request is built inside the coroutine from the current state, so a sort or period
        // set just before this call is included. On success, endReached is pages == page (for
        // example page 1 of 1 means no paging), and the period options are a fixed two-entry map.
        launch {
            runCatching {
                val request = state.value.toLoadParams()
                loadDetailUseCase.invoke(request)
            }.onFailure {
                // An empty-data error shows the Empty table instead of Error. Both failure kinds
                // mark periods as Error, which makes showPeriods and selectItem do nothing until a
                // later load succeeds.
                if (it.isEmptyDataError()) {
                    updateState {
                        it.copy(
                            tableState = CashierSpeedTableState.Empty,
                            periodState = CashierSpeedPeriodState.Error
                        )
                    }
                } else {
                    updateState {
                        it.copy(
                            tableState = CashierSpeedTableState.Error,
                            periodState = CashierSpeedPeriodState.Error
                        )
                    }
                }
            }.onSuccess { result ->
                updateState { state ->
                    state.copy(
                        tableState = CashierSpeedTableState.Content(
                            result.toUI(), result.pages == result.page
                        ),
                        periodState = CashierSpeedPeriodState.Content(CashierSpeedPeriodsUI(
                            results = mapOf("Все" to "0", "Ниже цели" to "1")
                        ))
                    )
                }
            }
        }
    }

    // Only acts when the table shows content. Every LoadMore after the last page re-sends
    // trackEndList. A second request while one page is in flight is ignored.
    private fun loadMore() {
        when (val tableState = state.value.tableState) {
            is CashierSpeedTableState.Content -> {
                if (tableState.endReached) {
                    analytics.trackEndList()
                }
                if (tableState.isPaging || tableState.endReached) return

                // This exact instance is kept so the callbacks below can detect, by reference,
                // whether the table was replaced in the meantime.
                val pagingState = tableState.copy(isPaging = true)
                updateState { it.copy(tableState = pagingState) }

                launch {
                    runCatching {
                        // A null page is treated as 0, so the request asks for page 1. After page
                        // 2 it asks for page 3.
                        val nextPage = (tableState.data.page ?: 0) + 1
                        val request = state.value.toLoadParams(page = nextPage)
                        loadDetailUseCase.invoke(request)
                    }.onFailure {
                        // A reload (sort, period, refresh) replaced the table meanwhile; this page
                        // belongs to the old list and must not touch the new one.
                        if (state.value.tableState !== pagingState) return@onFailure
                        // Restores the pre-paging snapshot, so the user can trigger LoadMore
                        // again.
                        updateState { it.copy(tableState = tableState.copy(isPaging = false)) }
                    }.onSuccess { result ->
                        if (state.value.tableState !== pagingState) return@onSuccess
                        analytics.pagingScroll()
                        updateState { state ->
                            state.copy(
                                tableState = tableState.copy(
                                    data = result.toUI().let {
                                        // New rows are appended after the existing ones. The other
                                        // fields, including page, come from the newest response,
                                        // so the next call asks for the following page.
                                        it.copy(data = tableState.data.data + it.data)
                                    },
                                    endReached = result.pages == result.page,
                                    isPaging = false
                                )
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun handleIntent(intent: CashierSpeedDetailIntent) {
        when (intent) {
            CashierSpeedDetailIntent.BackClicked -> onBackClick()
            CashierSpeedDetailIntent.RetryClicked -> refresh()
            // Reloads like RetryClicked, but without sending the refresh analytics event.
            CashierSpeedDetailIntent.PullToRefresh -> loadData()
            CashierSpeedDetailIntent.ShowPeriods -> showPeriods()
            CashierSpeedDetailIntent.LoadMore -> loadMore()
            is CashierSpeedDetailIntent.ToggleSort -> {
                // The analytics event receives UISortOrder.DEFAULT when the toggle clears sorting.
                val nextSort = state.value.sort.nextSort(intent.sort.field, intent.sort.week)
                analytics.clickSort(
                    intent.sort.field.name,
                    week = intent.sort.week,
                    nextSort?.direction ?: UISortOrder.DEFAULT
                )

                updateState { it.copy(sort = nextSort) }
                // Because loadTable replaces tableState, any page still loading for the old sort
                // is discarded by the identity checks in loadMore.
                loadTable()
            }
        }
    }

    private fun refresh() {
        analytics.refresh()
        loadData()
    }

    // Builds a request with a page size of 30. The third argument is true only when selectedPeriod
    // is exactly "Все". The sort is converted to its domain form, or null when unsorted.
    private fun CashierSpeedDetailState.toLoadParams(page: Int = 1): CashierSpeedLoadParams {
        return CashierSpeedLoadParams(
            page,
            30,
            state.value.selectedPeriod == "Все",
            state.value.sort?.toDomain()
        )
    }

    private fun showPeriods() {
        // Does nothing unless period options have loaded. If selectedPeriod matches no key,
        // indexOfFirst gives -1.
        val cashierSpeedPeriodState = state.value.periodState.takeIf { it is CashierSpeedPeriodState.Content } as? CashierSpeedPeriodState.Content ?: return
        sheetHost.show(
            SheetConfig.GroupsSelectionList(
                itemsMap = cashierSpeedPeriodState.data.results,
                selectedItemIndex = cashierSpeedPeriodState.data.results.entries.indexOfFirst { it.key == state.value.selectedPeriod },
                widgetType = WidgetType.CASHIER_SPEED_TS5
            )
        )
    }

    private fun selectItem(period: String) {
        // Ignores selections that arrive while period options are not loaded.
        val periodState = state.value.periodState as? CashierSpeedPeriodState.Content ?: return
        updateState {
            it.copy(
                selectedPeriod =  period
            )
        }
        loadTable()
    }

    // Cycles the sort for one column: unsorted goes to ascending, ascending goes to descending,
    // and descending goes back to unsorted (null). Choosing a different field, or the same field
    // with a different week, starts again at ascending.
    private fun CashierSpeedDetailSortUI?.nextSort(
        field: CashierSpeedDetailOrderFieldUI,
        week: String? = null,
    ): CashierSpeedDetailSortUI? = when {
        // A null receiver makes this comparison false, so the first toggle on an unsorted table
        // always yields ascending.
        this?.field == field && this.week == week ->
            if (direction == UISortOrder.ASCENDING)
                CashierSpeedDetailSortUI(field, UISortOrder.DESCENDING, week)
            else
                null
        else -> CashierSpeedDetailSortUI(field, UISortOrder.ASCENDING, week)
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions passed to this handler are only logged; state is not changed here.
    override fun onException(exception: Exception) {
        Logger.e("onException", throwable = exception, tag = "DefaultCashierSpeedDetailComponent")
    }
}
