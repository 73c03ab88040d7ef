/*
 * Holds one reusable composable lambda that renders EbitdarPrevClusterDetailContent with a filled
 * header, a two-row table, an idle pull-to-refresh and no-op callbacks, for the
 * CLUSTER_EBITDAR_TS5 widget type. The lambda is built once through composableLambdaInstance and
 * cast to a FlowColumnScope extension so it can be placed in a flow column, though the block
 * ignores that scope. Every sample value is an already formatted display string, such as "2 121
 * 368" or "12,95", so the content receives ready text and nothing here formats numbers or colours.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.common.PullToRefreshData
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component.EbitdarPrevClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component.EbitdarPrevClusterHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component.EbitdarPrevClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailStoreUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterUI

/**
 * Keeping the lambda in an object field means one instance is created on first access and then
 * shared by every caller.
 */
internal object `ComposableSingletons$EbitdarPrevClusterDetailContentKt` {

    // Preview of the detail content filled with sample data
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$487851298`: @Composable FlowColumnScope.() -> Unit = composableLambdaInstance(
        key = 487851298,
        tracked = false,
        block = @Composable { _: FlowColumnScope ->
            EbitdarPrevClusterDetailContent(
                EbitdarPrevClusterDetailState(
                    false,
                    headerState = EbitdarPrevClusterHeaderState.Content(
                        data = EbitdarPrevClusterUI(
                            showState = true,
                            month = "июль",
                            revenueComplieTS = "0%",
                            eCompliTitle = "-2 909 516,4 ₽",
                            eCompliSubtitle = "цель: 6% ・ 20 082 837,69 ₽",
                            eCompliTextState = "red",
                            revenueMonth = "Июль",
                            planText = "13 августа, 08:30",
                            tsFieldState = "grey",
                            eColor = "green",
                            factE = "-2 909 516 ₽",
                            achieveE = "0%",
                            planE = "20 082 838 ₽",
                            weightE = "6%",
                            genSubText = "8-15 числа текущего мес.",
                            newWeight = "цель не выполнена"
                        )
                    ),
                    tableState = EbitdarPrevClusterTableState.Content(
                        data = EbitdarPrevClusterDetailUI(
                            list = listOf(
                                EbitdarPrevClusterDetailStoreUI(
                                    name = "Английский пр-т, 16 (SAP J729)",
                                    positionNumber = "1",
                                    clusterName = "Английский пр-т, 16 (SAP J729)",
                                    e1 = "2 121 368",
                                    rev1Percent = "12,95",
                                    e0 = "2 020 751",
                                    rev0Percent = "13,09"
                                ),
                                EbitdarPrevClusterDetailStoreUI(
                                    name = "Итальянский пр-т, 67 (SAP J767)",
                                    positionNumber = "2",
                                    clusterName = "Английский пр-т, 16 (SAP J729)",
                                    e1 = "2 020 751",
                                    rev1Percent = "13,09",
                                    e0 = "2 121 368",
                                    rev0Percent = "12,95"
                                )
                            )
                        )
                    )
                ),
                PullToRefreshData(
                    pullToRefreshState = PullToRefreshState(),
                    onRefresh = {},
                    isRefreshing = false
                ),
                Modifier,
                {},
                {},
                {},
                {},
                {},
                WidgetType.CLUSTER_EBITDAR_TS5
            )
        }
    ) as @Composable FlowColumnScope.() -> Unit
}
