/*
 * Holds fixed composable lambdas for the store health screen: a text slot for a row-scoped button,
 * and a preview that renders StoreHealthComponentContent from a hand-built StoreHealthState. The
 * preview fills every sub-state with its Content variant, so the final score, the block list and
 * the metric list all appear at once, with a default WeeksBottomSheetState. Each number shown goes
 * through toRawData for its value and through UIMetricStatusMapper for its status, so the text and
 * the status come from the same float. All callbacks are no-ops, so tapping anything in the
 * preview changes nothing.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.store_health_web_view_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthBlocksState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthFinalState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthMetricsState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.UIMetricStatusMapper
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Both lambdas are read-only vals of a singleton object. Each is created once, and every caller
 * gets the same instance, so Compose receives an unchanged parameter wherever it is passed. The
 * object keeps no state of its own.
 */
internal object ComposableSingletonsStoreHealthContent {

    /**
     * The RowScope receiver lets this lambda go straight into a content slot that lays its
     * children out in a row, such as a button's content parameter. It does not use the scope
     * itself and emits a single Text.
     */
    val webViewButton: @Composable RowScope.() -> Unit =
        @Composable {
            // The label comes from the generated multiplatform resource
            // store_health_web_view_button, so it follows the current locale. Colour and text
            // style are read from HaloTheme on each composition, so a theme change restyles the
            // label without edits here.
            Text(
                text = stringResource(Res.string.store_health_web_view_button),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
        }

    /**
     * Preview for the whole store health screen. Every chart uses the same seven points (7, 5, 7,
     * 9, 15, 10, 13), so rows differ only in title, value and status. For example, the final score
     * shows the raw value 1.0 with a deviation of -0.2. The deviation's status comes from
     * toMetricTrendStatus, called as an extension inside with(UIMetricStatusMapper), and the
     * value's status comes from toMetricHealthLevel.
     */
    val storeHealthContentPreview: @Composable () -> Unit =
        @Composable {
            // Every callback is an empty lambda wrapped in remember, so each keeps its identity
            // across recompositions of the preview instead of being rebuilt each time. The content
            // therefore receives unchanged parameters. isDevOptionsActivated is true, so the
            // preview renders with the developer-options flag on, and storeId is a fixed literal.
            StoreHealthComponentContent(
                modifier = Modifier,
                state = StoreHealthState(
                    storeId = "2895",
                    weeksButtonState = HealthWeeksState.Content,
                    finalState = StoreHealthFinalState.Content(
                        finalScore = BlockScoresModelUI(
                            localNumber = 1,
                            blockTitle = "Воронеж Аксиома",
                            chart = UiChartList(
                                values = listOf(
                                    7.0f,
                                    5.0f,
                                    7.0f,
                                    9.0f,
                                    15.0f,
                                    10.0f,
                                    13.0f
                                )
                            ),
                            valueInfo = UiValueInfo(
                                value = 1.0f.toRawData(),
                                status = UIMetricStatusMapper.toMetricHealthLevel(1.0f)
                            ),
                            deviationInfo = UiValueInfo(
                                value = (-0.2f).toRawData(),
                                status = with(UIMetricStatusMapper) { (-0.2f).toMetricTrendStatus() }
                            )
                        )
                    ),
                    storeHealthBlocksState = StoreHealthBlocksState.Content(
                        listOf(
                            BlockScoresModelUI(
                                localNumber = 1,
                                blockTitle = "Клиенты",
                                chart = UiChartList(
                                    values = listOf(
                                        7.0f,
                                        5.0f,
                                        7.0f,
                                        9.0f,
                                        15.0f,
                                        10.0f,
                                        13.0f
                                    )
                                ),
                                valueInfo = UiValueInfo(
                                    value = 7.0f.toRawData(),
                                    status = UIMetricStatusMapper.toMetricHealthLevel(7.0f)
                                ),
                                deviationInfo = UiValueInfo(
                                    value = 7.0f.toRawData(),
                                    status = UIMetricStatusMapper.toMetricHealthLevel(7.0f)
                                ),
                                hasWarning = true
                            ),
                            BlockScoresModelUI(
                                localNumber = 2,
                                blockTitle = "Безопасность",
                                chart = UiChartList(
                                    values = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f)
                                ),
                                valueInfo = UiValueInfo(
                                    value = 7.0f.toRawData(),
                                    status = UIMetricStatusMapper.toMetricHealthLevel(7.0f),
                                ),
                                deviationInfo = UiValueInfo(
                                    value = 7.0f.toRawData(),
                                    status = UIMetricStatusMapper.toMetricHealthLevel(7.0f)
                                ),
                                hasWarning = false
                            ),
                            BlockScoresModelUI(
                                localNumber = 2,
                                blockTitle = "Порядок",
                                chart = UiChartList(
                                    values = listOf(
                                        7.0f,
                                        5.0f,
                                        7.0f,
                                        9.0f,
                                        15.0f,
                                        10.0f,
                                        13.0f
                                    )
                                ),
                                valueInfo = UiValueInfo(
                                    value = 1.4f.toRawData(),
                                    status = UIMetricStatusMapper.toMetricHealthLevel(1.4f)
                                ),
                                deviationInfo = UiValueInfo(
                                    value = (-0.2f).toRawData(),
                                    status = UIMetricStatusMapper.toMetricHealthLevel((-0.2f))
                                ),
                                hasWarning = false
                            )
                        )
                    ),
                    storeHealthMetricsState = StoreHealthMetricsState.Content(
                        listOf(
                            MetricScoresModelUI(
                                localNumber = 1.toRawData(),
                                ruleNumber = 1.toRawData(),
                                metricTitle = "Доступность касс",
                                chart = UiChartList(
                                    values = listOf(
                                        7.0f,
                                        5.0f,
                                        7.0f,
                                        9.0f,
                                        15.0f,
                                        10.0f,
                                        13.0f
                                    )
                                ),
                                valueInfo = UiValueInfo(
                                    value = 5.2f.toRawData(),
                                    status = UIMetricStatusMapper.toMetricHealthLevel(5.2f)
                                ),
                                deviationInfo = UiValueInfo(
                                    value = 1.0f.toRawData(),
                                    status = with(UIMetricStatusMapper) { 1.0f.toMetricTrendStatus() }
                                ),
                                semaphoreCases = emptyList()
                            ),
                            MetricScoresModelUI(
                                localNumber = 1.toRawData(),
                                ruleNumber = 1.toRawData(),
                                metricTitle = "Доступность касс",
                                chart = UiChartList(
                                    values = listOf(
                                        7.0f,
                                        5.0f,
                                        7.0f,
                                        9.0f,
                                        15.0f,
                                        10.0f,
                                        13.0f
                                    )
                                ),
                                valueInfo = UiValueInfo(
                                    value = 1f.toRawData(),
                                    status = UIMetricStatusMapper.toMetricHealthLevel(1f)
                                ),
                                deviationInfo = UiValueInfo(
                                    value = (-1.5f).toRawData(),
                                    status = with(UIMetricStatusMapper) { (-1.5f).toMetricTrendStatus() }
                                ),
                                semaphoreCases = emptyList()
                            )
                        )
                    ),
                    filterDialogSheetState = WeeksBottomSheetState(),
                ),
                onSheetNavigationResult = remember { {} },
                onDropDownSelected = remember { {} },
                onStoreHealthBlockItemClick = remember { {} },
                onStoreHealthMetricItemClick = remember { {} },
                onNavigateToBackScreen = remember { {} },
                onExpandedInfoBlock = remember { {} },
                onFinalStoreScoreBlockItemClick = remember { {} },
                onInfoButtonClick = remember { {} },
                isDevOptionsActivated = true
            )
        }
}
