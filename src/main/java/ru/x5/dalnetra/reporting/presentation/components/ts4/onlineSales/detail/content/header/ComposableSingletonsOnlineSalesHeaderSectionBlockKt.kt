/*
 * Provides two shared composable lambdas for the online sales header section. One fills a column
 * with two metric shimmer placeholders labeled with the earnings and average strings. The other
 * lays out the header block twice in a flow column, first in its loading state and then with a
 * filled sample model, so both appearances show side by side.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_detail_header_average
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_detail_header_earnings
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component.OnlineSalesHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.model.OnlineSalesUIModel

/**
 * Shared composable lambdas for the online sales header section: the loading shimmer and the preview content.
 */
internal object ComposableSingletonsOnlineSalesHeaderSectionBlockKt {

    /**
     * Labels come from string resources inside the composable, so they follow the current resource
     * environment; only earnings and average get placeholders, none for requests.
     */
    @JvmField
    val `lambda-1571478844`: @Composable ColumnScope.() -> Unit = { ->
        MetricItemShimmer(
            label = stringResource(Res.string.online_sales_detail_header_earnings),
        )
        MetricItemShimmer(
            label = stringResource(Res.string.online_sales_detail_header_average),
        )
    }

    /**
     * The sample model passes every field as a preformatted string, colors included as the text
     * RED, so changes to the OnlineSalesUIModel constructor must be mirrored here.
     */
    @JvmField
    val `lambda-588545457`: @Composable FlowColumnScope.() -> Unit = { ->
        OnlineSalesHeaderSectionBlock(state = OnlineSalesHeaderState.Loading)
        OnlineSalesHeaderSectionBlock(
            state = OnlineSalesHeaderState.Content(
                ui = OnlineSalesUIModel(
                    title = "Январь",
                    earnings = "2 566 600 ₽",
                    earningsIndex = "+10.5%",
                    requests = "300",
                    requestsIndex = "+15.2%",
                    earningsColor = "RED",
                    requestsColor = "RED",
                    avgReceiptColor = "RED",
                    updateTime = "15.01.2026 10:30",
                ),
            ),
        )
    }
}
