/*
 * Renders a design-time preview of the RTO forecast detail page, using the shared detail-page
 * scaffold for the MAIN_RTO_TS5 widget. The forecast block inside it gets preview widget data, and
 * its table starts in the empty state with only the column headers. Every callback is a no-op, so
 * the preview shows layout only.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_title
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.rtoForecastDetailTableHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.ui.RTOForecastContentBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.utils.DetailReportPageUI

@Preview
@Composable
private fun RtoForecastDetailsPreview() {
    // The table is given TableUIState.Empty built from the real header list, so the header row
    // matches production while no rows load.
    DetailReportPageUI(
        reportTitle = stringResource(Res.string.rto_forecast_details_title),
        onBack = {},
        widgetType = WidgetType.MAIN_RTO_TS5,
        pageContent = {
            RTOForecastContentBlock(
                widgetState = previewRtoForecastCommonInfo(),
                tableState = TableUIState.Empty(
                    headers = rtoForecastDetailTableHeaders()
                ),
                onPullToRefresh = {},
                onSortClick = { _ -> },
                onRetryClick = {}
            )
        }
    )
}
