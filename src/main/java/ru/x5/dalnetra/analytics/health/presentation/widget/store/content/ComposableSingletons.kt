/*
 * Defines a composable lambda that draws StoreHealthWidgetComponentContent twice in a row. The
 * first call gets a Content state built from fixed UiHealthWidget values, and the second gets the
 * Loading state. Both calls pass the same title string, two empty lambdas for the callback
 * parameters and a plain Modifier, so the state is the only difference between the two renderings.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.store.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthWidget
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo
import ru.x5.dalnetra.analytics.health.presentation.widget.store.component.StoreHealthWidgetComponent

// Preview content: the widget once with sample data and once in the loading state
@Suppress("EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport", "unused")
object `ComposableSingletons$StoreHealthWidgetComponentContentKt` {
  /**
   * Typed as a composable extension on FlowColumnScope, so it can only run inside a flow column's
   * content block, which lays out both widgets.
   */
  internal val `lambda$529825931`: @Composable FlowColumnScope.() -> Unit =
      @Composable
      {
        // Sample data: health and trend are both 1f with NORMAL status, and the chart gets seven
        // points ranging from 5f to 15f.
        StoreHealthWidgetComponentContent(
          StoreHealthWidgetComponent.State.Content(
        healthContent=UiHealthWidget(
            storeId = 1,
            health = UiValueInfo(1f.toRawData() , UiHealthStatus.NORMAL),
            trend = UiValueInfo( 1f.toRawData() , UiHealthStatus.NORMAL),
            chart = UiChartList(listOf(7f, 5f, 7f, 9f, 15f, 10f, 13f))
        ), widgetType= HealthWidgetType.STORE_HEALTH_TS5
    ),
          "Здоровье магазина",
          {},
          {},
          Modifier,
        )
        
        // Loading carries no data, so this shows the placeholder rendering under the same title.
        StoreHealthWidgetComponentContent(
          StoreHealthWidgetComponent.State.Loading,
          "Здоровье магазина",
          {},
          {},
          Modifier,
        )
      }
}
