/*
 * Draws grey skeleton shapes inside the caller's Column while a statistic widget loads, with one
 * fixed arrangement for each HaloStatisticWidgetState.Loading.Placeholder value. The function is
 * an extension on ColumnScope, so its weighted Spacers share whatever height the parent Column has
 * left after the fixed-size shapes; that spare height decides how far apart the shapes sit. The
 * preview shows each arrangement in its own 200dp-wide column.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * ColumnScope is the receiver because Modifier.weight is only available inside a Column's scope.
 * All spacers here use weight 1f, so leftover height is split equally between them: with 40dp to
 * spare and two spacers, each gap gets 20dp.
 */
@Composable
fun ColumnScope.StatisticLoadingPlaceholder(
    placeholderType: HaloStatisticWidgetState.Loading.Placeholder,
) {
    when (placeholderType) {
        // One wide bar at the top and two narrow bars below it. The wide bar's 4dp vertical
        // padding makes its slot 32dp tall. The narrow bars set only their width, so their height
        // comes from Placeholder itself. The two spacers put equal gaps between the three rows.
        HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL -> {
            Placeholder(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .size(width = 160.dp, height = 24.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Placeholder(
                modifier = Modifier
                    .width(width = 87.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Placeholder(
                modifier = Modifier
                    .width(width = 87.dp)
            )
        }

        // Same wide bar, but a single spacer before the one narrow bar, so all spare height falls
        // between them and the narrow bar sits at the bottom.
        HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL -> {
            Placeholder(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .size(width = 160.dp, height = 24.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Placeholder(
                modifier = Modifier
                    .width(width = 87.dp)
            )
        }

        // Two identical wide bars with one spacer between them, so they go to the top and bottom
        // edges when the column has room to spare.
        HaloStatisticWidgetState.Loading.Placeholder.TWO_BIG -> {
            Placeholder(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .size(width = 160.dp, height = 24.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Placeholder(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .size(width = 160.dp, height = 24.dp)
            )
        }

        // The spacer comes first, so the three equal bars sit together at the bottom. The gap
        // between bars is fixed at HaloTheme.spacings.m1 by spacedBy, not by weights.
        HaloStatisticWidgetState.Loading.Placeholder.THREE_SMALL -> {
            Spacer(modifier = Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    HaloTheme.spacings.m1
                )
            ) {
                Placeholder(
                    modifier = Modifier
                        .width(width = 160.dp)
                )
                Placeholder(
                    modifier = Modifier
                        .width(width = 160.dp)
                )
                Placeholder(
                    modifier = Modifier
                        .width(width = 160.dp)
                )
            }
        }

        // Lays items side by side, centred vertically, with HaloTheme.spacings.m12 between
        // neighbours.
        HaloStatisticWidgetState.Loading.Placeholder.TWO_ON_LEFT_AND_GRAPH_ON_RIGHT -> {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
            ) {
                // This inner Column supplies its own scope, so the weight below splits this
                // column's spare height, not the outer one's.
                Column {
                    Placeholder(
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .size(width = 34.dp, height = 24.dp)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Placeholder(
                        modifier = Modifier
                            .size(width = 43.dp, height = 20.dp)
                    )
                }
                // fake graph
                Box(
                    modifier = Modifier
                        .height(64.dp)
                        .fillMaxWidth()
                        .placeholder(
                            visible = true,
                            shape = HaloTheme.shapes.xxLarge,
                            padding = PaddingValues(0.dp)
                        )
                )
                Placeholder()
            }
        }
    }
}

/**
 * Renders every placeholder type, one after another, inside the theme wrapper.
 */
@Preview
@Composable
private fun StatisticLoadingPlaceholderPreview() {
    HaloThemeFlowColumnPreview {
        // heightIn with a single argument sets only a 100dp minimum height. The weighted spacers
        // can spread the shapes apart only within that room. Arrangement.Center centres the
        // content when it needs less height than the column has.
        Column(
            modifier = Modifier
                .width(200.dp)
                .heightIn(100.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            StatisticLoadingPlaceholder(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
        }
        Column(
            modifier = Modifier
                .width(200.dp)
                .heightIn(100.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            StatisticLoadingPlaceholder(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_SPACER_AND_ONE_SMALL)
        }
        Column(
            modifier = Modifier
                .width(200.dp)
                .heightIn(100.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            StatisticLoadingPlaceholder(HaloStatisticWidgetState.Loading.Placeholder.TWO_BIG)
        }
        Column(
            modifier = Modifier
                .width(200.dp)
                .heightIn(100.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            StatisticLoadingPlaceholder(HaloStatisticWidgetState.Loading.Placeholder.THREE_SMALL)
        }
        Column(
            modifier = Modifier
                .width(200.dp)
                .heightIn(100.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // This last type lays out its shapes in a Row rather than stacking them vertically.
            StatisticLoadingPlaceholder(HaloStatisticWidgetState.Loading.Placeholder.TWO_ON_LEFT_AND_GRAPH_ON_RIGHT)
        }
    }
}
