/*
 * Drives the RTO forecast detail screen by turning UI intents into changes of one
 * RTOForecastDetailUIState that holds a header part, a sortable table part and the current sort.
 * Init marks both parts Loading, loads the header, and only after the header succeeds loads the
 * unsorted table in the same coroutine. Sorting reloads only the table with the next direction for
 * the tapped column. Pull-to-refresh runs a fresh init wrapped in the pull-refreshing flag. Every
 * change goes through updateState, and most branches first check that the state is still Data, so
 * late results after a switch to Error or Empty leave it unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.usecase.LoadRtoForecastDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.usecase.LoadRtoForecastWidgetUseCase
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.domain.utils.SortInfo
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.mapper.toNext
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component.DataLoadingState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.analytics.RTOForecastDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.mappers.toDomainColumn

/**
 * sap is forwarded unchanged to both use cases on every load, including when it is null.
 */
class DefaultRTOForecastDetailsComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit = {},
    private val sap: String? = null,
) : DefaultBaseComponent<RTOForecastDetailUIIntent, RTOForecastDetailUIState, Nothing>(componentContext, RTOForecastDetailUIState.Initial), RTOForecastDetailsComponent {

    // Use cases are resolved from the component's own Koin scope
    private val loadHeaderUseCase: LoadRtoForecastWidgetUseCase by scope.inject()
    private val loadTableUseCase: LoadRtoForecastDetailUseCase by scope.inject()

    // Unlike the use cases, analytics is resolved with plain inject() instead of the component
    // scope.
    private val analytics: RTOForecastDetailComponentAnalytics by inject()

    override fun onBackClick() {
        // The back event is logged before the callback runs; the default onBack does nothing.
        analytics.back()
        onBack.invoke()
    }

    private fun handleSorting(intent: RTOForecastDetailUIIntent.Sorting) {
        val selectedColumn = intent.column.toDomainColumn()
        when (val currUiState = state.value) {
            is RTOForecastDetailUIState.Data -> {
                // Taps are ignored while the table is loading, so two table requests are not
                // started from sorting at once; states other than Data ignore sorting entirely.
                if (currUiState.tableInfo.isLoading) return

                // The direction only advances when the same column is tapped again. Example: with
                // column A sorted ASC, tapping A yields whatever toNext gives for ASC, while
                // tapping B finds no current direction and starts at ASC.
                val currentSortDirection =
                    if ((state.value as RTOForecastDetailUIState).sorting?.sortColumn == selectedColumn) {
                        (state.value as RTOForecastDetailUIState).sorting?.sortDirection
                    } else {
                        null
                    }
                val newSortDirection = (currentSortDirection?.toNext() ?: SortDirection.ASC)
                analytics.clickSort(intent.column, newSortDirection)
                val newSortInfo =
                    SortInfo(sortColumn = selectedColumn, sortDirection = newSortDirection)

                // The new sort and a Loading table are written before the request, so the
                // isLoading check above blocks further taps until the result lands.
                updateState {
                    if (it is RTOForecastDetailUIState.Data) RTOForecastDetailUIState.Data(
                        commonInfo = it.commonInfo,
                        tableInfo = DataLoadingState.Loading,
                        sorting = newSortInfo,
                    )
                    else it
                }
                // If the load fails with an empty-data error, the header is kept and only the
                // table shows Empty. Any other failure replaces the whole screen with Error.
                launch {
                    runCatching {
                        loadTableUseCase(newSortInfo, sap)
                    }.onFailure { throwable ->
                        Logger.e("throwable RTOForecast component $throwable")
                        updateState {
                            if (it is RTOForecastDetailUIState.Data && throwable.isEmptyDataError()) {
                                it.copy(tableInfo = DataLoadingState.Empty)
                            } else {
                                RTOForecastDetailUIState.Error
                            }
                        }
                    }.onSuccess { tableData ->
                        updateState {
                            // The result is applied only if the state is still Data. If it became
                            // Error meanwhile, the table data is dropped.
                            if (it is RTOForecastDetailUIState.Data) {
                                RTOForecastDetailUIState.Data(
                                    commonInfo = it.commonInfo,
                                    tableInfo = DataLoadingState.Data(tableData),
                                    sorting = newSortInfo,
                                )
                            } else {
                                it
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    // Sorting is reset to null here, so a refresh also discards the column the user chose.
    private fun handleInit() {
        updateState {
            if (it is RTOForecastDetailUIState.Data) {
                it.copy(
                    commonInfo = DataLoadingState.Loading,
                    tableInfo = DataLoadingState.Loading,
                    sorting = null
                )
            } else {
                // From Initial, Error or Empty, a new Data state is built with both parts Loading.
                RTOForecastDetailUIState.Data(
                    commonInfo = DataLoadingState.Loading,
                    tableInfo = DataLoadingState.Loading,
                    sorting = null
                )
            }
        }

        launch {
            runCatching {
                loadHeaderUseCase(sap)
            }.onFailure { throwable ->
                Logger.e("throwable TS5MainIndicatorComponent $throwable")
                updateState {
                    // An empty header turns the whole screen Empty, as in the main indicators.
                    if (it is RTOForecastDetailUIState.Data && throwable.isEmptyDataError()) {
                        RTOForecastDetailUIState.Empty
                    } else {
                        RTOForecastDetailUIState.Error
                    }
                }
            }.onSuccess { headerData ->
                updateState {
                    if (it is RTOForecastDetailUIState.Data) {
                        it.copy(
                            commonInfo = DataLoadingState.Data(headerData)
                        )
                    } else {
                        RTOForecastDetailUIState.Data(
                            commonInfo = DataLoadingState.Data(headerData),
                            tableInfo = DataLoadingState.Loading,
                            sorting = null
                        )
                    }
                }

                // The table is requested only after the header succeeds. A header failure ends
                // this coroutine without any table request, and the table is always loaded with no
                // sort here.
                runCatching {
                    loadTableUseCase(null, sap)
                }.onFailure { throwable ->
                    Logger.e("throwable RTOForecast component $throwable")
                    updateState {
                        if (it is RTOForecastDetailUIState.Data && throwable.isEmptyDataError()) {
                            it.copy(tableInfo = DataLoadingState.Empty)
                        } else {
                            RTOForecastDetailUIState.Error
                        }
                    }
                }.onSuccess { tableData ->
                    analytics.contentReady()
                    updateState {
                        if (it is RTOForecastDetailUIState.Data) {
                            it.copy(
                                tableInfo = DataLoadingState.Data(tableData)
                            )
                        } else {
                            it
                        }
                    }
                }
            }
        }
    }

    // refresh toggles pullRefreshing through setRefreshing. handleInit returns as soon as it has
    // launched its own loading coroutine.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing -> updateState { it.withRefreshing(refreshing) } },
                loadingData = { handleInit() }
            )
        }
    }

    // Only Data carries the pull-refresh flag. Other states are returned unchanged, so a refresh
    // started from Error or Empty shows no refreshing indicator.
    private fun RTOForecastDetailUIState.withRefreshing(value: Boolean): RTOForecastDetailUIState =
        when (this) {
            is RTOForecastDetailUIState.Data -> copy(pullRefreshing = value)
            else -> this
        }

    override fun handleIntent(intent: RTOForecastDetailUIIntent) {
        when (intent) {
            is RTOForecastDetailUIIntent.Init -> handleInit()
            is RTOForecastDetailUIIntent.Sorting -> handleSorting(intent)
            is RTOForecastDetailUIIntent.PullToRefresh -> pullToRefresh()
        }
    }

    // Exceptions reported to this hook are only logged, and the screen state is left as it is.
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = "DefaultRTOForecastDetailsComponent")
    }
}
