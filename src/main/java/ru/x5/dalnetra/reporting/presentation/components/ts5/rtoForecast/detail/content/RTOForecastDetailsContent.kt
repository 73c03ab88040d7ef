/*
 * Renders the RTO forecast detail screen for DefaultRTOForecastDetailsComponent by mapping its UI
 * state onto a shared detail page layout. On first composition it posts Init, then picks content
 * from the current state: loading placeholders, mapped summary metrics and table, or error and
 * empty stubs. Every user action (pull to refresh, sorting, retry) goes back to the component as
 * an intent rather than changing state here. A composable preview and its sample data follow at
 * the end.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import kotlin.collections.listOf

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_info_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_info_forecast
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_info_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RTOForecastDetailsDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RtoForecastCommonInfoDomainModel
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component.DataLoadingState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.component.DefaultRTOForecastDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.component.RTOForecastDetailUIIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.component.RTOForecastDetailUIState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.mappers.toCommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.mappers.toTableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.mappers.toUISortInfo
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.rtoForecastDetailTableHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.ui.RTOForecastContentBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.utils.DetailReportPageUI

@Composable
fun DefaultRTOForecastDetailsComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {

    BaseComponentContent(this) {
        // The state is read once per composition, so every branch below sees one consistent
        // snapshot.
        val state = uiState.value
        val reportTitle = stringResource(Res.string.rto_forecast_details_title)

        // Initial data load on first composition
        LaunchedEffect(key1 = Unit) {
            // A Unit key makes this effect run only when the content enters composition, not on
            // each recomposition; later reloads come from the retry callbacks, which post the same
            // Init intent.
            postIntent(RTOForecastDetailUIIntent.Init)
        }

        DetailReportPageUI(
            reportTitle = reportTitle,
            onBack = onBack,
            widgetType = widgetType,
            modifier = Modifier,
        ) {
            // The four branches cover every state the screen handles; each of them other than Data
            // takes up the whole page area with a single block or stub.
            when (state) {
                RTOForecastDetailUIState.Initial -> {
                    // Before any data arrives, both the summary and the table show loading
                    // placeholders. Passing null for onSortClick gives the column headers no sort
                    // action to call while nothing is loaded.
                    RTOForecastContentBlock(
                        widgetState = commonInfoLoading(),
                        tableState = TableUIState.FullLoading(rtoForecastDetailTableHeaders()),
                        onPullToRefresh = { postIntent(RTOForecastDetailUIIntent.PullToRefresh) },
                        onSortClick = null
                    )
                }

                is RTOForecastDetailUIState.Data -> {
                    // The summary and the table each carry their own DataLoadingState, so one of
                    // them can show its data while the other is still loading or empty.
                    RTOForecastContentBlock(
                        widgetState = when (val commonInfo = state.commonInfo) {
                            is DataLoadingState.Data<*> -> (commonInfo.data as RtoForecastCommonInfoDomainModel).toCommonInfoState()
                            // Both Loading and Empty summary states fall back to the same
                            // placeholder metrics.
                            DataLoadingState.Loading -> commonInfoLoading()
                            DataLoadingState.Empty -> commonInfoLoading()
                        },
                        tableState = when (val table = state.tableInfo) {
                            is DataLoadingState.Data -> (table.data as RTOForecastDetailsDomainModel)
                                .toTableState(state.sorting?.toUISortInfo())

                            // The header list is passed even when there are no rows, so the table
                            // keeps its column titles in the empty and loading cases.
                            DataLoadingState.Empty -> TableUIState.Empty(rtoForecastDetailTableHeaders())

                            DataLoadingState.Loading -> TableUIState.FullLoading(rtoForecastDetailTableHeaders())
                        },
                        onSortClick = { postIntent(RTOForecastDetailUIIntent.Sorting(it)) },
                        onPullToRefresh = { postIntent(RTOForecastDetailUIIntent.PullToRefresh) },
                        isRefreshing = state.pullRefreshing,
                        modifier = modifier,
                        onRetryClick = { postIntent(RTOForecastDetailUIIntent.Init) }
                    )
                }

                // Retry from the error stub posts Init, which repeats the initial load.
                RTOForecastDetailUIState.Error -> ErrorStub { postIntent(RTOForecastDetailUIIntent.Init) }

                // The empty stub offers the same Init retry as the error stub.
                RTOForecastDetailUIState.Empty -> EmptyDataStub { postIntent(RTOForecastDetailUIIntent.Init) }
            }
        }
    }
}

/**
 * This is composable only because it reads string resources. It builds placeholder metrics titled
 * plan, fact and forecast, in that order, and both the Initial state and a summary without data
 * use it.
 */
@Composable
fun commonInfoLoading(): UICommonInfoState.Loading = UICommonInfoState.Loading(
    metrics = listOf(
        stringResource(Res.string.rto_forecast_details_info_plan),
        stringResource(Res.string.rto_forecast_details_info_fact),
        stringResource(Res.string.rto_forecast_details_info_forecast)
    )
)

/**
 * Preview of the content block with filled summary metrics above an empty table that shows only
 * its headers.
 */
@Preview
@Composable
private fun RTOForecastDetailsEmptyTablePreview() {
    HaloTheme {
        RTOForecastContentBlock(
            widgetState = previewRtoForecastCommonInfo(),
            tableState = TableUIState.Empty(rtoForecastDetailTableHeaders()),
            onPullToRefresh = {}
        )
    }
}

/**
 * Fixed sample data for the preview, built without resources so it needs no composition. It covers
 * a metric with no lfl value, a neutral one and a positive one.
 */
fun previewRtoForecastCommonInfo() = UICommonInfoState.Data(
    updateDateTime = "14 сентября, 15:44",
    metrics = listOf(
        UIMetricItemState(
            title = "РТО, план",
            value = "434 34 34 234"
        ),
        UIMetricItemState(
            title = "РТО, факт",
            value = "434 34 34 234",
            lfl = UISignedValueState.Neutral("0%")
        ),
        UIMetricItemState(
            title = "РТО, прогноз",
            value = "434 34 34 234",
            lfl = UISignedValueState.Positive("20%")
        )
    )
)
