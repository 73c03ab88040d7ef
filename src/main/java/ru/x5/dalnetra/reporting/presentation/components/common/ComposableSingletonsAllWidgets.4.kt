/*
 * Holds thirteen composable widget entries that share one signature. Each entry takes an untyped
 * component, a navigation callback and a modifier. It casts the component to one concrete cluster
 * component type, adds a fixed test tag to the modifier, and passes all three to the Content
 * overload for that type. Every Content is imported under the same simple name, so the cast's
 * static type picks the overload at compile time. Entries keep no state between calls and may be
 * invoked in any order.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.component.ApelsinClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.component.AvgCheckClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.component.EbitdarForecastClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.component.EbitdarPrevClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.component.LossesClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.component.NpsClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.component.RtoDailyClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.component.RtoForecastClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.component.TrafficClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.component.ApelsinTSXClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.component.AvgCheckTSXClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.content.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.content.Content

// Widget entries: each casts the component to its concrete type and renders it with a test tag.
internal object `ComposableSingletons$AllWidgetsKt` {

  /**
   * The cast throws ClassCastException if the caller passes any other component type, so this
   * entry must only be given a RtoForecastClusterComponent. The lambda takes navigateToDetails
   * before modifier, but Content takes the modifier second and the callback last, so the arguments
   * are reordered here. testTag is chained onto the caller's modifier, so modifiers set by the
   * caller are kept.
   */
  internal val `lambda$_486542023`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as RtoForecastClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_RTO_FORECAST_TS5"), navigateToDetails)
    }

  /**
   * Uses the same component type and Content overload as the entry above. Only the test tag string
   * differs, so UI tests can tell the two entries apart by tag alone.
   */
  internal val `lambda$_564532294`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as RtoForecastClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_RTO_FORECAST_TSX"), navigateToDetails)
    }

  /**
   * Casts to the tsAll RtoDailyClusterComponent, whose simple name is imported, and so reaches the
   * tsAll rtoDaily Content overload.
   */
  internal val `lambda$_642522565`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as RtoDailyClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_RTO_DAILY_TS5"), navigateToDetails)
    }

  /**
   * The fully qualified type is needed because the simple name RtoDailyClusterComponent already
   * refers to the tsAll class. Casting to this tsx type picks the tsx rtoDaily Content overload
   * instead of the one used by the entry above.
   */
  internal val `lambda$_720512836`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component
          as ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component.RtoDailyClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_RTO_DAILY_TSX"), navigateToDetails)
    }

  internal val `lambda$_798503107`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as TrafficClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_TRAFFIC_TS5"), navigateToDetails)
    }

  /**
   * AvgCheckClusterComponent and AvgCheckTSXClusterComponent are separate types, so this entry and
   * the last one reach different Content overloads.
   */
  internal val `lambda$_876493378`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as AvgCheckClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_AVG_CHECK_TS5"), navigateToDetails)
    }

  internal val `lambda$_954483649`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as ApelsinClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_APELSIN_TS5"), navigateToDetails)
    }

  /**
   * ApelsinTSXClusterComponent is a distinct type from ApelsinClusterComponent, so this cast
   * resolves to the tsx apelsin Content rather than the tsAll one used just above.
   */
  internal val `lambda$_1032473920`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as ApelsinTSXClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_APELSIN_TSX"), navigateToDetails)
    }

  internal val `lambda$_1110464191`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as EbitdarPrevClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_EBITDAR_TS5"), navigateToDetails)
    }

  /**
   * EbitdarForecastClusterComponent and EbitdarPrevClusterComponent are different types, so each
   * ebitdar entry goes to its own Content overload.
   */
  internal val `lambda$_1188454462`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as EbitdarForecastClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_EBITDAR_FORECAST_TS5"), navigateToDetails)
    }

  internal val `lambda$203273536`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as LossesClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_LOSSES_TS5"), navigateToDetails)
    }

  /**
   * Like every entry, a mismatched component fails at the cast, before Content runs, so nothing is
   * drawn for it.
   */
  internal val `lambda$125283265`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as NpsClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_NPS_TS5"), navigateToDetails)
    }

  /**
   * Casts to the tsx average check type, which picks the tsx avgCheck Content overload rather than
   * the tsAll one reached by the AvgCheckClusterComponent entry.
   */
  internal val `lambda$47292994`: @Composable (Any, () -> Unit, Modifier) -> Unit =
    { component, navigateToDetails, modifier ->
      Content(component as AvgCheckTSXClusterComponent,
          modifier.testTag("WidgetEntry_CLUSTER_AVG_CHECK_TSX"), navigateToDetails)
    }
}
