/*
 * Holds two reusable composable lambdas for the bakery header section. The first fills a column
 * with shimmer placeholders while the metrics load. The second places the header block twice in a
 * flow column, first in the Loading state and then in the Content state with a fixed sample, so
 * both appearances can be checked one after the other.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_fact_plan_piece
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_rto
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component.BakeryTSXHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.model.BakeryTSXWidgetUI

// Shared composable content of the header section block: the loading metric card and the preview.
internal object BakeryTSXHeaderSectionBlockLambdas {
    /**
     * Emits five placeholder rows. Their labels are the same five string resources, in the same
     * order, that BakeryTSXWidgetInfoBlock uses for its metric rows, so the loading card has the
     * shape of the loaded one. A metric added to or moved in one list needs the same change in the
     * other.
     */
    val loadingMetricCardContent: @Composable ColumnScope.() -> Unit = {
        MetricItemShimmer(metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_fact_plan_rub))
        MetricItemShimmer(metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_fact_plan_piece))
        MetricItemShimmer(metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_fact_plan_weight))
        MetricItemShimmer(metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_checks))
        MetricItemShimmer(metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_rto))
    }

    /**
     * The sample BakeryTSXWidgetUI is built from positional arguments: seventeen strings and one
     * boolean in third place. The mapping to fields therefore rests entirely on the constructor's
     * parameter order. Reordering its string parameters would still compile while moving sample
     * values onto other fields.
     */
    val previewContent: @Composable FlowColumnScope.() -> Unit = {
        BakeryTSXHeaderSectionBlock(state = BakeryTSXHeaderState.Loading)
        BakeryTSXHeaderSectionBlock(
            state = BakeryTSXHeaderState.Content(
                BakeryTSXWidgetUI(
                    "Пекарня",
                    "Сегодня",
                    true,
                    "84%",
                    "20541/24454₽",
                    "20541/24454",
                    "штучного:",
                    "89%",
                    "560/629шт",
                    "560/629",
                    "весового:",
                    "50%",
                    "1,54/3,08кг",
                    "1,54/3,08",
                    "7%",
                    "3,02%",
                    "red",
                    "5 мая, 15:44",
                ),
            ),
        )
    }
}
