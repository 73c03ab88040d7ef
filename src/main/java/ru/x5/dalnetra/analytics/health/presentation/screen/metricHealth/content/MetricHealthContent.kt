/*
 * Draws the metric health detail screen and connects it to its MVI component. The Content
 * extension reads the component's state and turns its effects into navigation. It maps each user
 * action to a posted MetricHealthIntent and places the week-selection bottom sheet beside the main
 * content. MetricHealthComponentContent is stateless apart from scroll positions and the two
 * chart-line toggles, and renders either one error placeholder or the stack of week, header,
 * chips, chart and table blocks. Three previews render that composable with a filled state, a
 * loading week list and a chart error.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health_week_base
import dorvelio.healthmetrics.presentation.generated.resources.load_data_error
import dorvelio.healthmetrics.presentation.generated.resources.unknown_value

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.analytics.health.domain.model.toWeekNumber
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.HealthSelectionBottomSheet
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.HealthWeekBlock
import ru.x5.dalnetra.analytics.health.presentation.common.ui.BackDetailBlock
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthChartState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthEffect
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthIntent
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.isSomeError
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.chart.MetricHealthChartBlock
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.chips.MetricHealthChipsBlock
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.header.MetricHealthSectionBlock
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.table.MetricHealthTableBlock
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.table.MetricHealthTableSection
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * The default onBackClick is the component's own onBackClicked. A host can pass its own lambda to
 * change what happens when the screen asks to go back.
 */
@Composable
fun MetricHealthComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClicked
) = MviComponentContent(component = this) {
    // The cast assumes the component's state is a MetricHealthState; any other state type throws a
    // ClassCastException during composition.
    val state = uiState.value as MetricHealthState

    // The back button in the top bar only posts BackClicked. onBackClick runs only when a
    // NavigateToBackScreen effect arrives here, so the component decides whether and when
    // navigation happens.
    UiEffect { effect ->
        when (effect) {
            MetricHealthEffect.NavigateToBackScreen -> onBackClick()
        }
    }

    // Every UI callback is turned into an intent, so the content composable never changes state
    // itself. The orientation flag is read from state here but passed as its own parameter.
    MetricHealthComponentContent(
        state = state,
        onBackClick = { postIntent(MetricHealthIntent.BackClicked) },
        onRetryClick = { postIntent(MetricHealthIntent.RetryClicked) },
        onWeekSelectionButton = { postIntent(MetricHealthIntent.ShowWeekSelection) },
        onPullToRefresh = { postIntent(MetricHealthIntent.PullToRefresh) },
        modifier = modifier,
        isOrientationUnlocked = state.isOrientationUnlocked,
    )

    // The sheet is composed after the main content in the same scope and gets its visibility and
    // selection from weeksBottomSheetState. onItemSelect receives Any, and items that are not a
    // LocalDate are dropped without posting an intent.
    HealthSelectionBottomSheet(
        state = state.weeksBottomSheetState,
        widgetType = state.widgetType,
        onClose = { postIntent(MetricHealthIntent.HideWeeksSelection) },
        onApply = { postIntent(MetricHealthIntent.ConfirmWeeksSelection) },
        onItemSelect = { item: Any ->
            (item as? LocalDate)?.let { week ->
                postIntent(MetricHealthIntent.SelectWeek(week))
            }
        }
    )
}

/**
 * Takes the whole screen state plus plain callbacks, which lets the previews call it with no
 * component.
 */
@Suppress("LongParameterList")
@Composable
fun MetricHealthComponentContent(
    state: MetricHealthState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onWeekSelectionButton: () -> Unit,
    onPullToRefresh: () -> Unit,
    isOrientationUnlocked: Boolean,
) {

    // Remembered at this level, outside the table block's content lambda, so the same vertical and
    // horizontal scroll states are handed to MetricHealthTableSection every time it is composed.
    val lazyState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()
    val isRefreshState = rememberPullToRefreshState()
    // The chart-line toggles live only in the UI, not in MetricHealthState. Both start true, and
    // rememberSaveable keeps them across configuration changes such as rotation when orientation
    // is unlocked.
    val isChartOwn = rememberSaveable { mutableStateOf(true) }
    val isChartAnalogue = rememberSaveable { mutableStateOf(true) }

    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = state.title.orEmpty(),
                widgetType = state.widgetType,
                onBack = onBackClick
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
        PullToRefreshContainer(
            isRefreshing = state.pullRefreshing,
            onRefresh = { onPullToRefresh() },
            state = isRefreshState,
            padding = paddingValues,
        ) {
            // ScrollableContainer supplies tableHeight, which sets both the error box height and
            // the table's maximum height.
            ScrollableContainer(isOrientationUnlocked = isOrientationUnlocked) { tableHeight ->
                if (state.isSomeError()) {
                    // When isSomeError reports an error, this centered placeholder replaces the
                    // whole stack of blocks. Its button calls the same retry callback as the
                    // per-block retry buttons.
                    Box(
                        modifier = Modifier.height(tableHeight),
                        contentAlignment = Alignment.Center
                    ) {
                        HaloErrorState(
                            text = stringResource(Res.string.load_data_error),
                            onButtonClick = onRetryClick,
                            modifier =
                                Modifier
                                .fillMaxSize()
                                .clip(HaloTheme.shapes.xxLarge)
                                .background(HaloTheme.colors.surface)
                        )
                    }
                } else {
                    // If selectedWeek or availableWeeks is null, the label falls back to
                    // unknown_value. Otherwise the selected date's week number, from toWeekNumber,
                    // is inserted into the cluster_health_week_base template.
                    HealthWeekBlock(
                        state = state.weeksState,
                        // The week label is shown only when the list of available weeks is loaded
                        selectedText = state.weeksBottomSheetState.selectedWeek?.let { date ->
                            state.weeksBottomSheetState.availableWeeks?.let {
                                stringResource(
                                    Res.string.cluster_health_week_base,
                                    date.toWeekNumber()
                                )
                            }
                        } ?: stringResource(Res.string.unknown_value),
                        widgetType = state.widgetType,
                        onSelectionButton = onWeekSelectionButton
                    )
                    // A null isAnalogueEnabled counts as disabled here and in the chips block.
                    MetricHealthSectionBlock(
                        state = state.headerState,
                        isAnalogueEnabled = state.isAnalogueEnabled ?: false,
                        widgetType = state.widgetType,
                        onRetryButtonClick = onRetryClick,
                    )

                    // The analogue chip shows as selected only when its local toggle is on and
                    // isAnalogueEnabled is exactly true. For example, with the toggle true and
                    // isAnalogueEnabled null it shows unselected. Tapping while disabled still
                    // flips the local value, which applies once the analogue is enabled.
                    MetricHealthChipsBlock(
                        state = state.chartState,
                        isOwn = isChartOwn.value,
                        isAnalogue = isChartAnalogue.value && state.isAnalogueEnabled == true,
                        onOwnClick = { isChartOwn.value = !isChartOwn.value },
                        onAnalogueClick = { isChartAnalogue.value = !isChartAnalogue.value },
                        isAnalogueEnabled = state.isAnalogueEnabled ?: false,
                        widgetType = state.widgetType,
                    )
                    // The x-axis weeks are the available weeks turned into week numbers with their
                    // order reversed, so numbers 12, 11, 10 become 10, 11, 12. An unloaded list
                    // gives an empty axis. The line visibility flags use the same rules as the
                    // chips, so each chip controls its line.
                    MetricHealthChartBlock(
                        state = state.chartState,
                        weeks = state.weeksBottomSheetState.availableWeeks?.map { it.toWeekNumber() }?.reversed() ?: emptyList(),
                        isFirstLineVisible = isChartOwn.value,
                        isSecondLineVisible = isChartAnalogue.value && state.isAnalogueEnabled == true,
                        widgetType = state.widgetType,
                    )
                    // The table block gets the maximum height and hands its loaded state and a
                    // modifier to the lambda. The section then draws rows sorted by
                    // state.sortState.sort using the scroll states remembered above.
                    MetricHealthTableBlock(
                        state = state.tableState,
                        onRetryButtonClick = onRetryClick,
                        modifier = Modifier.heightIn(max = tableHeight),
                    ) { tableState, modifier ->
                        MetricHealthTableSection(
                            items = tableState.items,
                            currentSort = state.sortState.sort,
                            lazyListState = lazyState,
                            widgetType = state.widgetType,
                            modifier = modifier,
                            horizontalScrollState = horizontalScrollState,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses a state with only the top-level fields set and the other sub-states at their defaults.
 * isOrientationUnlocked is passed as false even though the state holds true, because the
 * composable reads only the parameter.
 */
@Preview(showSystemUi = false, showBackground = false)
@Composable
private fun MetricHealthComponentContentPreview() {
    HaloTheme {
        val state: MetricHealthState = MetricHealthState(
            sapCode = "0001",
            blockId = 1,
            title = "Здоровье метрик",
            isOrientationUnlocked = true,
            isAnalogueEnabled = true,
            pullRefreshing = false,
        )

        MetricHealthComponentContent(
            state = state,
            onBackClick = {},
            onRetryClick = {},
            onPullToRefresh = {},
            onWeekSelectionButton = {},
            isOrientationUnlocked = false,
        )
    }
}

@Preview(showSystemUi = false, showBackground = false)
@Composable
private fun MetricHealthComponentContentLoadingPreview() {
    HaloTheme {
        // Starts from initial() and replaces only weeksState with Loading to show the week block
        // while its list loads.
        val state: MetricHealthState = MetricHealthState.initial(sapCode = "0001", blockId = 1).run {
            copy(weeksState = HealthWeeksState.Loading)
        }

        MetricHealthComponentContent(
            state = state,
            onBackClick = {},
            onRetryClick = {},
            onPullToRefresh = {},
            onWeekSelectionButton = {},
            isOrientationUnlocked = false,
        )
    }
}

@Preview(showSystemUi = false, showBackground = false)
@Composable
private fun MetricHealthComponentContentErrorPreview() {
    HaloTheme {
        // Starts from initial() and sets only chartState to Error. Whether this shows the
        // full-screen placeholder or the normal blocks depends on what isSomeError checks.
        val state: MetricHealthState = MetricHealthState.initial(sapCode = "0001", blockId = 1).run {
            copy(chartState = MetricHealthChartState.Error)
        }

        MetricHealthComponentContent(
            state = state,
            onBackClick = {},
            onRetryClick = {},
            onPullToRefresh = {},
            onWeekSelectionButton = {},
            isOrientationUnlocked = false,
        )
    }
}
