/*
 * Holds two FlowColumn-scoped composables. The first calls HaloStatisticProgressChart with a
 * spread of fractional values in two groups: the first group passes false as the flag and the
 * second passes true, with a thin black Box between them. The second builds four equal ArcData
 * entries and hands them to CircularProgressChart.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Shared preview content for HaloStatisticProgressChart and CircularProgressChart.
internal object `ComposableSingletons$HaloStatisticProgressChartKt` {

    /**
     * Both groups repeat 0, 0.66, 0.99999 and 1, and the true group adds 0.9, so values right next
     * to 1 can be compared with 1 itself. The 24 by 1 dp black Box only divides the groups.
     */
    internal val `lambda$_47576046`: @Composable FlowColumnScope.() -> Unit = {
        HaloStatisticProgressChart(0f, false)
        HaloStatisticProgressChart(0.66f, false)
        HaloStatisticProgressChart(0.99999f, false)
        HaloStatisticProgressChart(1f, false)
        Box(modifier = Modifier
            .size( width = 24.dp, height = 1.dp)
            .background(Color.Black))
        HaloStatisticProgressChart(0f, true)
        HaloStatisticProgressChart(0.66f, true)
        HaloStatisticProgressChart(0.9f, true)
        HaloStatisticProgressChart(0.99999f, true)
        HaloStatisticProgressChart(1f, true)
    }

    /**
     * Four ArcData entries of 0.25 each sum to 1, each with its own color. They are passed with
     * Color.Cyan, a 48 dp square modifier and 8 dp as the last argument.
     */
    internal val `lambda$_1807549125`: @Composable FlowColumnScope.() -> Unit = {
        val chartData = listOf(
            ArcData(
                0.25f,
                Color(0xFF4CAF50)
            ),
            ArcData(
                0.25f,
                Color(0xFF2196F3)
            ),
            ArcData(
                0.25f,
                Color(0xFFFFC107)
            ),
            ArcData(
                0.25f,
                Color(0xFFF44336)
            )
        )
        CircularProgressChart(
            chartData,
            Color.Cyan,
            Modifier.size(48.dp),
            8.dp
        )
    }
}
