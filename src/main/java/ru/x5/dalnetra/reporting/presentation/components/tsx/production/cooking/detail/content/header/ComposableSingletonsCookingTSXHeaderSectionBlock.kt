/*
 * Defines one composable block, run inside a column, that shows five shimmer rows for loading
 * metrics, each row titled with a string taken from the shared string resources.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_fact_plan_rto_kg
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_fact_plan_rto_pcs
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_fact_plan_rto_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_share_receipts_cooking
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_share_rto
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer

/**
 * Because the lambda is a property of a singleton object, every caller shares the same instance
 * instead of building a new one. The rows appear top to bottom in the order written: three
 * fact-plan titles, then two share titles. Titles are looked up with stringResource each time the
 * block is composed, so they follow the current locale.
 */
internal object ComposableSingletonsCookingTSXHeaderSectionBlock {
    // Shimmer placeholders for the header metric card while its data is loading.
    val lambda: @Composable ColumnScope.() -> Unit = {
            MetricItemShimmer(title = stringResource(Res.string.cooking_detail_header_fact_plan_rto_rub))
            MetricItemShimmer(title = stringResource(Res.string.cooking_detail_header_fact_plan_rto_pcs))
            MetricItemShimmer(title = stringResource(Res.string.cooking_detail_header_fact_plan_rto_kg))
            MetricItemShimmer(title = stringResource(Res.string.cooking_detail_header_share_receipts_cooking))
            MetricItemShimmer(title = stringResource(Res.string.cooking_detail_header_share_rto))
    }
}
