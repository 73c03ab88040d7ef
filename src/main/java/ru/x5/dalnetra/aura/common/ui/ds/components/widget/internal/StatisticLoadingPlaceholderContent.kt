/*
 * Preview that stacks one HaloStatisticWidget for each loading placeholder layout, so the five
 * skeleton variants appear together in one column.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState

/**
 * Все виджеты в режиме загрузки
 */
@Composable
private fun StatisticLoadingPlaceholderPreview() {
    // Widgets are placed in the order they are called here.
    HaloThemeFlowColumnPreview {
        // Each call wraps a Placeholder value in HaloStatisticWidgetState.Loading and passes the
        // variant's name as the first string argument.
        HaloStatisticWidget(
            "ONE_BIG_AND_TWO_SMALL",
            state = HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
        )
        HaloStatisticWidget(
            "ONE_BIG_AND_SPACER_AND_ONE_SMALL",
            state = HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL)
        )
        // The label BIG_TWO uses a different word order from the TWO_BIG placeholder it shows.
        HaloStatisticWidget(
            "BIG_TWO",
            state = HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.TWO_BIG)
        )
        HaloStatisticWidget(
            "THREE_SMALL",
            state = HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.THREE_SMALL)
        )
        HaloStatisticWidget(
            "TWO_ON_LEFT_AND_GRAPH_ON_RIGHT",
            state = HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.TWO_ON_LEFT_AND_GRAPH_ON_RIGHT)
        )
    }
}
