/*
 * Keeps two ready-made composable lambdas for the poultry header section. The first draws
 * PoultryTSXHeaderSectionBlock twice, once with PoultryHeaderState.Loading and once with a Content
 * state built from fixed PoultryWidgetUI sample values. Those values are already display-ready
 * strings, so nothing here formats numbers or currency. The second stacks four MetricItemShimmer
 * rows, labelled in order with the localized fact/plan in rubles, fact/plan by weight, checks and
 * RTO strings. Each lambda has a receiver, so it can run only inside a FlowColumnScope or a
 * ColumnScope.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_rto
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.PoultryHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model.PoultryWidgetUI

internal object ComposableSingletonsPoultryTSXHeaderSectionBlock {
  // Preview content: the header in loading state and with sample data
  @JvmField
  val headerSectionPreviewContent: @Composable FlowColumnScope.() -> Unit = {
    PoultryTSXHeaderSectionBlock(
        state = PoultryHeaderState.Loading)
    PoultryTSXHeaderSectionBlock(
        state = PoultryHeaderState.Content(
            PoultryWidgetUI(
                title = "Птица",
                date = "Сегодня",
                isPullBack = true,
                facePlanK = "84%",
                facePlanSum = "20 541/24 454₽",
                facePlanSumShort = "20 541/24 454",
                facePlanVolK = "89%",
                facePlanVolNum = "560/629шт",
                facePlanVolNumShort = "560/629",
                rtoK = "7%",
                validationK = "3,02%",
                color = "red",
                updateTime = "5 мая, 15:44",),))
  }

  // Shimmer placeholders shown inside the metric card while data is loading
  @JvmField
  val metricCardShimmerContent: @Composable ColumnScope.() -> Unit = {
    MetricItemShimmer(stringResource(Res.string.poultry_tsx_detail_header_fact_plan_rub))
    MetricItemShimmer(stringResource(Res.string.poultry_tsx_detail_header_fact_plan_weight))
    MetricItemShimmer(stringResource(Res.string.poultry_tsx_detail_header_checks))
    MetricItemShimmer(stringResource(Res.string.poultry_tsx_detail_header_rto))
  }
}
