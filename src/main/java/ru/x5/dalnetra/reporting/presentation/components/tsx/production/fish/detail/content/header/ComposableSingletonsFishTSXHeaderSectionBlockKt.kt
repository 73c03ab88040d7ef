/*
 * Keeps two composable lambdas as shared values. One emits four shimmer placeholders, each
 * labelled with a localized header metric title from the generated resources. The other renders
 * FishTSXHeaderSectionBlock twice: first in its Loading state, then with a Content state built
 * from a sample FishWidgetModelUi. The model's constructor arguments are positional strings and a
 * boolean, so their order must match that constructor.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_fact_plan_rto_kg
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_fact_plan_rto_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_share_receipts_fish
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_share_rto
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component.FishTSXHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.model.FishWidgetModelUi

/**
 * As object properties, each lambda is created once when the object initializes, and every caller
 * gets that same instance. The lambdas take ColumnScope and FlowColumnScope receivers, so they can
 * only be invoked inside those layouts.
 */
internal object ComposableSingletonsFishTSXHeaderSectionBlockKt {
  // Shimmer placeholders shown inside the metric card while the header is loading
  val metricShimmers: @Composable ColumnScope.() -> Unit = {
    MetricItemShimmer(stringResource(Res.string.fish_detail_header_fact_plan_rto_rub))
    MetricItemShimmer(stringResource(Res.string.fish_detail_header_fact_plan_rto_kg))
    MetricItemShimmer(stringResource(Res.string.fish_detail_header_share_receipts_fish))
    MetricItemShimmer(stringResource(Res.string.fish_detail_header_share_rto))
  }

  // Preview content: loading state followed by a filled header
  val headerPreview: @Composable FlowColumnScope.() -> Unit = {
    FishTSXHeaderSectionBlock(FishTSXHeaderState.Loading)
    FishTSXHeaderSectionBlock(
      FishTSXHeaderState.Content(
        FishWidgetModelUi(
          "84%",
          "50%",
          "50%",
          "50%",
          true,
          "red",
          "560/629",
          "20541/24454",
          "7%",
          "3,02%",
          "30 \u0438\u044e\u043d\u044f, 15:44"
        )
      )
    )
  }
}
