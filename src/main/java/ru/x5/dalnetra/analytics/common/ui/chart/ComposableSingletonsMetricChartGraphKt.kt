/*
 * Keeps two fixed composable lambdas as fields of one object, so each is built once and reused
 * wherever it is referenced. Both render MetricChartGraph with decimal axis formatters, one with
 * sample series and one with none.
 */
package ru.x5.dalnetra.analytics.common.ui.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter
import ru.x5.dalnetra.analytics.common.ui.chart.model.ChartListUI
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object `ComposableSingletons$MetricChartGraphKt` {
  /**
   * Wraps the chart in a white Box aligned top-start, so it draws on a fixed white background.
   */
  val `lambda$405170220`: @Composable () -> Unit = {
    Box(
      modifier = Modifier.background(Color.White),
      contentAlignment = Alignment.TopStart
    ) {

      // Passes two ten-point series, previous and current, each containing zeros, and turns both
      // axes on explicitly.
      MetricChartGraph(
        chartPrevList = ChartListUI(listOf(7f, 5f, 7f, 9f, 15f, 10f, 13f, 6f, 12f, 0f)),
        chartCurrentList = ChartListUI(listOf(13f, 8f, 7f, 12f, 0f, 1f, 15f, 14f, 0f, 11f)),
        startAxisValueFormatter = CartesianValueFormatter.decimal(),
        bottomAxisValueFormatter = CartesianValueFormatter.decimal(),
        showStartAxis = true,
        showBottomAxis = true,
      )
    }
  }

  /**
   * Passes null for both lists and leaves axis visibility at the function's default values, while
   * the background comes from the HaloTheme surface color.
   */
  val `lambda$-886251226`: @Composable () -> Unit = {
    MetricChartGraph(
      chartPrevList = null,
      chartCurrentList = null,
      modifier = Modifier.background(HaloTheme.colors.surface),
      bottomAxisValueFormatter = CartesianValueFormatter.decimal(),
      startAxisValueFormatter = CartesianValueFormatter.decimal(),
    )
  }
}
