/*
 * Drives a main-indicators detail screen. It loads a header value, then a table, handles sort
 * clicks and supports pull-to-refresh, all through the single state inherited from
 * DefaultBaseComponent. Intents come in through handleIntent and are routed to init, sort or
 * refresh. Each load runs in a launched coroutine and writes its result with updateState. The
 * table loads only after the header succeeds. Sort results are dropped when the state's sorting no
 * longer matches the click that started them, so the latest click wins over late responses.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.usecase.LoadMainIndicatorsDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.usecase.LoadMainIndicatorsUseCase
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.domain.utils.SortInfo
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.mapper.toNext
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.analytics.MainIndicatorDetailsComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.mappers.toSortColumnOrNull
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns

/**
 * Starts in MainIndicatorsDetailUIState.Initial, and onBack defaults to a no-op so callers may
 * leave it out.
 */
class DefaultMainIndicatorDetailsComponent(
    componentContext: ComponentContext,
    screen: ReportingScreen,
    private val onBack: () -> Unit = {},
) : DefaultBaseComponent<MainIndicatorsDetailUIIntent, MainIndicatorsDetailUIState, Nothing>(
    componentContext, MainIndicatorsDetailUIState.Initial
), MainIndicatorsDetailsComponent {

    // Both use cases are resolved lazily from the component's scope on first access.
    private val loadHeaderUseCase: LoadMainIndicatorsUseCase by scope.inject()
    private val loadTableUseCase: LoadMainIndicatorsDetailUseCase by scope.inject()
    // The screen is passed as an injection parameter, so the analytics instance is built for that
    // specific screen.
    private val analytics: MainIndicatorDetailsComponentAnalytics by inject { parametersOf(screen) }

    // The back event is recorded before the navigation callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    override fun handleIntent(intent: MainIndicatorsDetailUIIntent) {
        when (intent) {
            MainIndicatorsDetailUIIntent.Init -> handleInit()
            is MainIndicatorsDetailUIIntent.SortClick -> handleSorting(intent.column)
            MainIndicatorsDetailUIIntent.PullToRefresh -> pullToRefresh()
        }
    }

    // Failures reported here are only logged and leave the state untouched.
    override fun onException(exception: Exception) {
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultMainIndicatorDetailsComponent"
        )
    }

    // If the state is already Data, copy keeps fields such as pullRefreshing and resets both
    // sections to Loading with no sorting. Otherwise a fresh Data is built.
    private fun handleInit() {
        updateState {
            if (it is MainIndicatorsDetailUIState.Data) {
                it.copy(
                    commonInfo = DataLoadingState.Loading,
                    tableInfo = DataLoadingState.Loading,
                    sorting = null
                )
            } else MainIndicatorsDetailUIState.Data(
                DataLoadingState.Loading,
                DataLoadingState.Loading,
                null
            )
        }
        launch {
            runCatching {
                // Only the turnOver part of the header result is kept as commonInfo.
                loadHeaderUseCase.invoke().turnOver
            }.onFailure { throwable ->
                Logger.e("throwable TS5MainIndicatorComponent $throwable")
                // An empty-data error turns the screen into Empty only while the state is still
                // Data. Any other failure replaces the whole screen with Error.
                updateState {
                    if (throwable.isEmptyDataError() && it is MainIndicatorsDetailUIState.Data) {
                        MainIndicatorsDetailUIState.Empty
                    } else {
                        MainIndicatorsDetailUIState.Error
                    }
                }
            }.onSuccess { headerInfo ->
                updateState {
                    // If the state left Data while the header was loading, a new Data is built
                    // with the table still Loading.
                    if (it is MainIndicatorsDetailUIState.Data) {
                        it.copy(
                            commonInfo = DataLoadingState.Data(headerInfo)
                        )
                    } else MainIndicatorsDetailUIState.Data(
                        DataLoadingState.Data(headerInfo),
                        DataLoadingState.Loading,
                        null
                    )
                }
                // The table is loaded only after the header has been loaded successfully
                runCatching {
                    // A null argument requests the unsorted table, which matches the sorting reset
                    // to null above.
                    loadTableUseCase.invoke(null)
                }.onFailure { throwable ->
                    Logger.e("throwable TS5MainIndicatorComponent $throwable")
                    // An empty table keeps the header and marks only the table as Empty. Any other
                    // failure discards the header and shows Error.
                    updateState {
                        if (throwable.isEmptyDataError() && it is MainIndicatorsDetailUIState.Data) {
                            it.copy(
                                tableInfo = DataLoadingState.Empty
                            )
                        } else {
                            MainIndicatorsDetailUIState.Error
                        }
                    }
                }.onSuccess { tableInfo ->
                    analytics.contentReady()
                    // When the state is no longer Data, the table result is dropped.
                    updateState {
                        if (it is MainIndicatorsDetailUIState.Data) {
                            it.copy(
                                tableInfo = DataLoadingState.Data(tableInfo)
                            )
                        } else {
                            it
                        }
                    }
                }
            }
        }
    }

    private fun handleSorting(clickedUiColumn: MainIndicatorsUIColumns) {
        when (val currentState = state.value) {
            MainIndicatorsDetailUIState.Initial -> return
            is MainIndicatorsDetailUIState.Data -> {
                // Clicks are ignored while the table is loading, including during the initial
                // load.
                if (currentState.tableInfo.isLoading) return
                val oldState = state.value as MainIndicatorsDetailUIState.Data
                // Columns that have no sort mapping ignore clicks.
                val sortColumn = clickedUiColumn.toSortColumnOrNull() ?: return
                // Clicking the column already sorted advances its direction with toNext. Any other
                // column starts at ASC. For example, after sorting by B, a click on A gives A with
                // ASC.
                val direction = if (oldState.sorting?.sortColumn == sortColumn) {
                    oldState.sorting.sortDirection.toNext()
                } else {
                    SortDirection.ASC
                }
                analytics.clickSort(clickedUiColumn, direction)
                // DEFAULT means no sorting, so the request becomes the same unsorted load that
                // init makes.
                val sorting = if (direction == SortDirection.DEFAULT) {
                    null
                } else {
                    SortInfo(sortColumn, direction)
                }
                // Data is rebuilt through its constructor, so any field not passed here, such as
                // pullRefreshing, takes its constructor default instead of its current value.
                updateState {
                    when (it) {
                        is MainIndicatorsDetailUIState.Data -> MainIndicatorsDetailUIState.Data(
                            commonInfo = it.commonInfo,
                            tableInfo = DataLoadingState.Loading,
                            sorting = sorting
                        )
                        MainIndicatorsDetailUIState.Initial,
                        MainIndicatorsDetailUIState.Error,
                        MainIndicatorsDetailUIState.Empty -> it
                    }
                }
                launch {
                    runCatching {
                        loadTableUseCase.invoke(sorting)
                    }.onFailure { throwable ->
                        Logger.e("throwable TS5MainIndicatorComponent $throwable")
                        // A later click has changed the sorting, so this failure is stale and the
                        // current state is kept.
                        updateState {
                            if (it is MainIndicatorsDetailUIState.Data && it.sorting != sorting) {
                                it
                            } else if (throwable.isEmptyDataError() && it is MainIndicatorsDetailUIState.Data) {
                                it.copy(
                                    tableInfo = DataLoadingState.Empty
                                )
                            } else {
                                // Any other failure replaces the whole screen with Error.
                                MainIndicatorsDetailUIState.Error
                            }
                        }
                    }.onSuccess { tableInfo ->
                        updateState {
                            // Applied only while the state still shows the sorting of this click.
                            when (it) {
                                MainIndicatorsDetailUIState.Initial,
                                MainIndicatorsDetailUIState.Error,
                                MainIndicatorsDetailUIState.Empty -> it
                                is MainIndicatorsDetailUIState.Data -> if (it.sorting != sorting) it else MainIndicatorsDetailUIState.Data(
                                    commonInfo = it.commonInfo,
                                    tableInfo = DataLoadingState.Data(tableInfo),
                                    sorting = it.sorting
                                )
                            }
                        }
                    }
                }
            }
            // Error and Empty screens have no table, so sort clicks do nothing there.
            MainIndicatorsDetailUIState.Error,
            MainIndicatorsDetailUIState.Empty -> Unit
        }
    }

    // refresh gets a setter for the pullRefreshing flag and a loader. handleInit launches its own
    // coroutine and returns at once, so the loader finishes once the loads are started, not once
    // they complete.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing -> updateState { it.withRefreshing(refreshing) } },
                loadingData = { handleInit() }
            )
        }
    }

    // Only Data carries the refreshing flag, and every other state is returned unchanged.
    private fun MainIndicatorsDetailUIState.withRefreshing(value: Boolean) =
        if (this is MainIndicatorsDetailUIState.Data) copy(pullRefreshing = value)
        else this
}
