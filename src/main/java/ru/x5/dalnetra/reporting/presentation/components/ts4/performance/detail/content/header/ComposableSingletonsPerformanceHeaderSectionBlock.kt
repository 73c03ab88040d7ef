/*
 * Supplies one ready-made column body that fills a metric card with five loading shimmers in a
 * fixed order: pet, hours, fact, plan and plan complete. Each shimmer takes its label from a
 * localized string resource, so the labels follow the current locale while the data is still
 * pending.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_hours
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_pet
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_plan_complete
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer

/**
 * The lambda is kept in an object, so one instance is reused and not rebuilt when the header
 * recomposes. It takes no parameters, so nothing in it depends on the caller's state.
 */
internal object ComposableSingletonsPerformanceHeaderSectionBlock {
  // Shimmer placeholders for the metric card while the header is loading
  internal val lambda: @Composable ColumnScope.() -> Unit = {
        MetricItemShimmer(name = stringResource(Res.string.performance_detail_pet))
        MetricItemShimmer(name = stringResource(Res.string.performance_detail_hours))
        MetricItemShimmer(name = stringResource(Res.string.performance_detail_fact))
        MetricItemShimmer(name = stringResource(Res.string.performance_detail_plan))
        MetricItemShimmer(name = stringResource(Res.string.performance_detail_plan_complete))
      }
}
