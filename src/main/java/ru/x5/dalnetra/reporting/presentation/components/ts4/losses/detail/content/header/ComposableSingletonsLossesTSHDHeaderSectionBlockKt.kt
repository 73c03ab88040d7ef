/*
 * Holds one composable lambda with a ColumnScope receiver that shows three MetricItemShimmer
 * placeholders. Each placeholder is labelled from a string resource that is resolved during
 * composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_common_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_plan
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer

/**
 * Shimmer placeholders for the metrics of the losses header card.
 */
public object `ComposableSingletons$LossesTSHDHeaderSectionBlockKt` {
  /**
   * Emits the placeholders in a fixed order: common losses, plan, then fact. Because
   * stringResource is a composable call, this lambda runs only inside composition, and it needs a
   * ColumnScope receiver to be invoked.
   */
  internal val `lambda$2071440611`: @Composable ColumnScope.() -> Unit = {
    MetricItemShimmer(
      stringResource(Res.string.losses_tshd_detail_common_losses),
    )
    MetricItemShimmer(
      stringResource(Res.string.losses_tshd_detail_plan),
    )
    MetricItemShimmer(
      stringResource(Res.string.losses_tshd_detail_fact),
    )
  }
}
