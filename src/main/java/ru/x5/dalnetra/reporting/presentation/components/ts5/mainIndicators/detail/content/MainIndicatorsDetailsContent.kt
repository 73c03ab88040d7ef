/*
 * Renders the main-indicators detail page from the component's current UI state and sends user
 * actions back to it as intents. On first composition it posts Init, then picks one of four
 * layouts: a loading skeleton, loaded data, an error stub or an empty stub. In the data layout,
 * the summary widget and the table each follow their own loading state, and the table can also use
 * the summary data once it is available. Every retry posts the same Init intent as the first load,
 * while pull-to-refresh and sort clicks post their own intents. A preview renders the content
 * block with sample data and an empty table.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_five_minutes
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_detail_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_header_turnover_yesterday
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_turnover_week_ago
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_turnover_year_ago
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component.DataLoadingState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component.DefaultMainIndicatorDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component.MainIndicatorsDetailUIIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component.MainIndicatorsDetailUIState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.mappers.toCommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.mappers.toTableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.mappers.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.mainIndicatorsDetailTableHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui.MainIndicatorsContentBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.utils.DetailReportPageUI

@Composable
fun DefaultMainIndicatorDetailsComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = ::onBackClick,
    widgetType: WidgetType
) = BaseComponentContent(this) {
    // The cast assumes uiState always holds a MainIndicatorsDetailUIState, and any other value
    // throws during composition.
    val state = uiState.value as MainIndicatorsDetailUIState

    // Keyed on Unit, this effect runs once each time the content enters composition and is not
    // re-run by recomposition, so state changes do not post Init again.
    LaunchedEffect(Unit) {
        postIntent(MainIndicatorsDetailUIIntent.Init)
    }

    // The page frame gets a plain Modifier, so the caller's modifier reaches only the content
    // block in the Data branch.
    DetailReportPageUI(
        reportTitle = stringResource(Res.string.main_indicators_detail_title),
        onBack = onBack,
        widgetType = widgetType,
        modifier = Modifier,
    ) {
        // The when covers all four states, so a new state type will not compile until it is
        // handled here.
        when (state) {
            // Before any data arrives, the skeleton shows the three metric titles and a fully
            // loading table with its headers. Sorting is disabled by passing null, but
            // pull-to-refresh still posts its intent.
            MainIndicatorsDetailUIState.Initial -> {
                MainIndicatorsContentBlock(
                    widgetState = UICommonInfoState.Loading(
                        stringResource(Res.string.every_five_minutes),
                        listOf(
                            stringResource(Res.string.main_indicators_header_turnover_yesterday),
                            stringResource(Res.string.main_indicators_turnover_week_ago),
                            stringResource(Res.string.main_indicators_turnover_year_ago)
                        ),
                    ),
                    tableState = TableUIState.FullLoading(mainIndicatorsDetailTableHeaders()),
                    onPullToRefresh = { postIntent(MainIndicatorsDetailUIIntent.PullToRefresh) },
                    onSortClick = null
                )
            }

            is MainIndicatorsDetailUIState.Data -> {
                // commonInfo and tableInfo load separately, so the widget can still be loading
                // while the table already shows rows, or the other way round.
                MainIndicatorsContentBlock(
                    widgetState = when (val loadingState = state.commonInfo) {
                        is DataLoadingState.Data -> loadingState.data.toCommonInfoState()
                        // An empty summary is drawn the same as a loading one, using the Initial
                        // skeleton with the same frequency text and the same three metric titles.
                        DataLoadingState.Empty,
                        DataLoadingState.Loading -> UICommonInfoState.Loading(
                            updateFrequency = stringResource(Res.string.every_five_minutes),
                            metrics = listOf(
                                stringResource(Res.string.main_indicators_header_turnover_yesterday),
                                stringResource(Res.string.main_indicators_turnover_week_ago),
                                stringResource(Res.string.main_indicators_turnover_year_ago)
                            ),
                        )
                    },
                    tableState = when (val loadingState = state.tableInfo) {
                        is DataLoadingState.Data -> loadingState.data.toTableState(
                            when (val common = state.commonInfo) {
                                is DataLoadingState.Data -> common.data
                                // When the summary has not loaded, the safe call skips toUi and
                                // toTableState gets null. For example, if tableInfo is Data and
                                // commonInfo is Loading, the table is built from its own data, the
                                // current sorting and a null summary.
                                DataLoadingState.Loading -> null
                                DataLoadingState.Empty -> null
                            }?.toUi(),
                            state.sorting
                        )
                        // Empty and loading tables keep the column headers, so the table layout
                        // stays the same while its body changes.
                        DataLoadingState.Empty -> TableUIState.Empty(mainIndicatorsDetailTableHeaders())
                        DataLoadingState.Loading -> TableUIState.FullLoading(mainIndicatorsDetailTableHeaders())
                    },
                    modifier = modifier,
                    onSortClick = { columns: MainIndicatorsUIColumns ->
                        postIntent(MainIndicatorsDetailUIIntent.SortClick(columns))
                    },
                    isRefreshing = state.pullRefreshing,
                    onPullToRefresh = { postIntent(MainIndicatorsDetailUIIntent.PullToRefresh) },
                    onRetryClick = { postIntent(MainIndicatorsDetailUIIntent.Init) }
                )
            }
            // The error stub's retry posts Init, which restarts loading in the same way as opening
            // the page.
            MainIndicatorsDetailUIState.Error -> {
                ErrorStub(
                    onRetryButtonClick = {
                        postIntent(
                            MainIndicatorsDetailUIIntent.Init
                        )
                    }
                )
            }
            // An empty page also retries through Init rather than through pull-to-refresh.
            MainIndicatorsDetailUIState.Empty -> EmptyDataStub(
                onRetryButtonClick = {
                    postIntent(
                        MainIndicatorsDetailUIIntent.Init
                    )
                }
            )
        }
    }
}

/**
 * This preview shows the loaded summary widget next to an empty table, so the empty-table layout
 * can be checked without a component.
 */
@Preview
@Composable
private fun MainIndicatorsDetailsEmptyTablePreview() {
    HaloTheme {
        // The same m12 spacing sets the horizontal padding and the bottom padding.
        val padding = HaloTheme.spacings.m12
        MainIndicatorsContentBlock(
            widgetState = previewMainIndicatorsCommonInfo(),
            tableState = TableUIState.Empty(headers = mainIndicatorsDetailTableHeaders()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding)
                .padding(bottom = padding),
            onPullToRefresh = {}
        )
    }
}

/**
 * The sample summary has three metrics that match the titles used in the loading skeleton. The
 * first has no lfl value, and the other two show a neutral and a positive signed change.
 */
private fun previewMainIndicatorsCommonInfo() = UICommonInfoState.Data(
    updateDateTime = "14 сентября, 15:44",
    updateFrequency = "каждые 5 минут",
    metrics = listOf(
        UIMetricItemState(
            title = "РТО, вчера 13 сен",
            value = "434 34 34 234",
        ),
        UIMetricItemState(
            title = "РТО неделю назад",
            value = "434 34 34 234",
            lfl = UISignedValueState.Neutral(value = "0%")
        ),
        UIMetricItemState(
            title = "РТО год назад",
            value = "434 34 34 234",
            lfl = UISignedValueState.Positive(value = "20%")
        )
    )
)
