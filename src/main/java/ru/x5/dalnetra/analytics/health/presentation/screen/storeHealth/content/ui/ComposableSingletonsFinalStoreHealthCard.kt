/*
 * Holds fixed composable lambdas that draw FinalStoreHealthCard with hard-coded data in three
 * state pairs: summary and blocks both Content, summary Content with blocks Loading, and both
 * Loading. Each case passes a blockContent lambda from this same object. The slot used in the
 * loaded case also supplies its own metricContent lambda, so drawing goes FinalStoreHealthCard to
 * StoreHealthCard to InnerStoreHealthCard. No state is shared between the lambdas, and each builds
 * its models anew every time its body runs.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.common.StoreHealthButtonLowest
import ru.x5.dalnetra.analytics.health.presentation.common.placeholders.LoadingStoreHealthCardPlaceholder
import ru.x5.dalnetra.analytics.health.presentation.common.toHealthCardColors
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthBlocksState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthFinalState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthMetricsState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.UIMetricStatusMapper
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

/**
 * Each property is a val assigned once, when the object is first accessed. Their values are
 * lambdas, so none of the models inside them is built until a composition calls the lambda.
 */
internal object ComposableSingletonsFinalStoreHealthCard {
    /**
     * Fully loaded case. The summary's statuses come from UIMetricStatusMapper: the level is
     * computed for 1.0f and the trend status for -0.2f. The two listed blocks set
     * UiHealthStatus.NORMAL directly, so a mapper change alters only the summary here. Both listed
     * blocks share id 1 and identical fields. blockContent names lambda669504692, which is
     * declared further down. This works because the reference is read only when this body runs,
     * after the object has assigned every property; a read outside a lambda body would see it
     * unassigned.
     */
    internal val lambdaMinus375595870: @Composable () -> Unit = {
        FinalStoreHealthCard(
            boxTestTag = Modifier,
            storeHealthState = StoreHealthFinalState.Content(
                blockUi =
                    BlockScoresModelUI(
                        id = 1,
                        name = "Здоровье",
                        chartData =
                            UiChartList(
                                items = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f),
                            ),
                        value =
                            UiValueInfo(
                                value = 1.0f.toRawData(),
                                status = UIMetricStatusMapper.toMetricHealthLevel(1.0f),
                            ),
                        trend =
                            UiValueInfo(
                                value = (-0.2f).toRawData(),
                                status = with(UIMetricStatusMapper) { (-0.2f).toMetricTrendStatus() },
                            ),
                    ),
            ),
            blocksState =
                StoreHealthBlocksState.Content(
                    blocks =
                        listOf(
                            BlockScoresModelUI(
                                id = 1,
                                name = "Клиенты",
                                chartData =
                                    UiChartList(
                                        items = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f),
                                    ),
                                value =
                                    UiValueInfo(
                                        value = 1.0f.toRawData(),
                                        status = UiHealthStatus.NORMAL,
                                    ),
                                trend =
                                    UiValueInfo(
                                        value = 1.0f.toRawData(),
                                        status = UiHealthStatus.NORMAL,
                                    ),
                            ),
                            BlockScoresModelUI(
                                id = 1,
                                name = "Клиенты",
                                chartData =
                                    UiChartList(
                                        items = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f),
                                    ),
                                value =
                                    UiValueInfo(
                                        value = 1.0f.toRawData(),
                                        status = UiHealthStatus.NORMAL,
                                    ),
                                trend =
                                    UiValueInfo(
                                        value = 1.0f.toRawData(),
                                        status = UiHealthStatus.NORMAL,
                                    ),
                            ),
                        ),
                ),
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            onClick = {},
            blockContent = lambda669504692,
        )
    }

    /**
     * Partial case: the summary is Content with NORMAL statuses set directly, while blocksState is
     * Loading. Its blockContent, lambda1273397956, has an empty body, so nothing is drawn for a
     * block even if the card calls that slot.
     */
    internal val lambdaMinus1696996430: @Composable () -> Unit = {
        FinalStoreHealthCard(
            boxTestTag = Modifier,
            storeHealthState =
                StoreHealthFinalState.Content(
                    blockUi =
                        BlockScoresModelUI(
                            id = 1,
                            name = "Здоровье",
                            chartData =
                                UiChartList(
                                    items = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f),
                                ),
                            value =
                                UiValueInfo(
                                    value = 1.0f.toRawData(),
                                    status = UiHealthStatus.NORMAL,
                                ),
                            trend =
                                UiValueInfo(
                                    value = 1.0f.toRawData(),
                                    status = UiHealthStatus.NORMAL,
                                ),
                        ),
                ),
            blocksState =
                StoreHealthBlocksState.Loading,
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            onClick = {},
            blockContent = lambda1273397956,
        )
    }

    /**
     * Both states are Loading, so the card gets no model data at all. The paired blockContent
     * lambda724616311 is empty as well.
     */
    internal val lambdaMinus320484251: @Composable () -> Unit = {
        FinalStoreHealthCard(
            boxTestTag = Modifier,
            storeHealthState =
                StoreHealthFinalState.Loading,
            blocksState =
                StoreHealthBlocksState.Loading,
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            onClick = {},
            blockContent = lambda724616311,
        )
    }

    /**
     * Takes a LazyItemScope receiver, which gives it the shape of a lazy list item. It does not
     * use the scope and draws LoadingStoreHealthCardPlaceholder with no arguments.
     */
    internal val lambdaMinus1952647371: @Composable (LazyItemScope.() -> Unit) = {
        LoadingStoreHealthCardPlaceholder()
    }

    /**
     * Has the (MetricScoresModelUI, () -> Unit) shape of a metricContent slot but ignores the
     * metric it is given and always draws the same fixed metric. The value status comes from
     * toMetricHealthLevel(1.0f), the trend status from toMetricTrendStatus on 1.0f, and the
     * colours from 1.0f.toHealthCardColors(), so all three follow one number.
     */
    internal val lambdaMinus1693664584: @Composable ((MetricScoresModelUI, () -> Unit) -> Unit) = { _, onClick ->
        InnerStoreHealthCard(
            metricUIElement =
                MetricScoresModelUI(
                    metricId = 1.toRawData(),
                    blockId = 1.toRawData(),
                    metricName = "Доступность касс",
                    chartData =
                        UiChartList(
                            items = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f),
                        ),
                    value =
                        UiValueInfo(
                            value = 1.0f.toRawData(),
                            status = UIMetricStatusMapper.toMetricHealthLevel(1.0f),
                        ),
                    trend =
                        UiValueInfo(
                            value = 1.0f.toRawData(),
                            status = with(UIMetricStatusMapper) { 1.0f.toMetricTrendStatus() },
                        ),
                ),
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            boxTestTag = Modifier,
            color = 1.0f.toHealthCardColors(),
        )
    }

    /**
     * Block slot for the fully loaded case. It ignores the block argument but forwards the onClick
     * it receives to StoreHealthCard; the chart and metric click handlers are no-op lambdas. It
     * draws one fixed block with hideOnLastItem = true over a one-item metric Content list. Its
     * colours come from StoreHealthButtonLowest.colors() rather than from a value. It passes
     * lambdaMinus1693664584 as metricContent, which adds the third level of nesting.
     */
    internal val lambda669504692: @Composable ((BlockScoresModelUI, () -> Unit) -> Unit) = { _, onClick ->
        StoreHealthCard(
            boxTestTag = Modifier,
            blockUi =
                BlockScoresModelUI(
                    id = 1,
                    name = "Клиенты",
                    chartData =
                        UiChartList(
                            items = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f),
                        ),
                    value =
                        UiValueInfo(
                            value = 1.0f.toRawData(),
                            status = UiHealthStatus.NORMAL,
                        ),
                    trend =
                        UiValueInfo(
                            value = 1.0f.toRawData(),
                            status = UiHealthStatus.NORMAL,
                        ),
                    hideOnLastItem = true,
                ),
            storeHealthState =
                StoreHealthMetricsState.Content(
                    items =
                        listOf(
                            MetricScoresModelUI(
                                metricId = 1.toRawData(),
                                blockId = 1.toRawData(),
                                metricName = "Доступность касс",
                                chartData =
                                    UiChartList(
                                        items = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f),
                                    ),
                                value =
                                    UiValueInfo(
                                        value = 1.0f.toRawData(),
                                        status = UiHealthStatus.NORMAL,
                                    ),
                                trend =
                                    UiValueInfo(
                                        value = 1.0f.toRawData(),
                                        status = UiHealthStatus.NORMAL,
                                    ),
                            ),
                        ),
                ),
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            color = StoreHealthButtonLowest.colors(),
            onClick = onClick,
            onClickChartBlock = { _ -> },
            onClickMetric = { _ -> },
            metricContent = lambdaMinus1693664584,
        )
    }

    /**
     * Empty block slot paired with the Loading block state; it draws nothing and uses neither
     * argument.
     */
    internal val lambda1273397956: @Composable ((BlockScoresModelUI, () -> Unit) -> Unit) = { _, onClick ->
    }

    /**
     * A separate empty block slot with the same body as lambda1273397956, paired with the
     * all-Loading case.
     */
    internal val lambda724616311: @Composable ((BlockScoresModelUI, () -> Unit) -> Unit) = { _, onClick ->
    }
}
