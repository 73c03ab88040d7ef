/*
 * Holds two composable lambdas for the meat header section. The first, in a ColumnScope, shows
 * four MetricItemShimmer placeholders whose labels come from string resources: fact/plan in
 * rubles, fact/plan by weight, checks and RTO. The second, in a FlowColumnScope, renders
 * MeatTSXHeaderSectionBlock twice: once in the Loading state, then in the Content state built from
 * a fixed MeatTsxWidgetUI sample. The two lambdas share no state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_rto
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.MeatHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.model.MeatTsxWidgetUI

/**
 * Both members are vals on an object, so every access returns the same lambda instance. The sample
 * passes its thirteen MeatTsxWidgetUI arguments by position, so their order must match that
 * constructor's parameters.
 */
internal object `ComposableSingletons$MeatTSXHeaderSectionBlockKt` {
  // Shimmer placeholders for the header metrics while data is loading
  internal val `lambda$1890573546`: @Composable ColumnScope.() -> Unit = {
    MetricItemShimmer(stringResource(Res.string.meat_tsx_detail_header_fact_plan_rub))
    MetricItemShimmer(stringResource(Res.string.meat_tsx_detail_header_fact_plan_weight))
    MetricItemShimmer(stringResource(Res.string.meat_tsx_detail_header_checks))
    MetricItemShimmer(stringResource(Res.string.meat_tsx_detail_header_rto))
  }

  // Preview content: the header block in loading and content states
  internal val `lambda$931922558`: @Composable FlowColumnScope.() -> Unit = {
    MeatTSXHeaderSectionBlock(MeatHeaderState.Loading)
    MeatTSXHeaderSectionBlock(
      MeatHeaderState.Content(
        MeatTsxWidgetUI(
          "Мясо",
          "Сегодня",
          true,
          "84%",
          "20 541/24 454₽",
          "20 541/24 454",
          "89%",
          "560/629шт",
          "560/629",
          "7%",
          "3,02%",
          "red",
          "5 мая, 15:44",
        ),
      ),
    )
  }
}
