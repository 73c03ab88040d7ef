/*
 * Holds one composable lambda that renders RTOForecastContentBlock with fixed values. It shows an
 * info panel with a date and three RTO metric items, plus a table with no data rows whose header
 * row comes from rtoForecastDetailTableHeaders with no sort info. The header click and export
 * callbacks do nothing, and the export button is hidden.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.ui

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.rtoForecastDetailTableHeaders

// Sample content of the RTO forecast block with fixed demo data.
internal object ComposableSingletonsRTOForecastContentBlockKt {
    @JvmField
    val lambda1888316680: @Composable (() -> Unit) = {
        RTOForecastContentBlock(
            infoState = UICommonInfoState.Data(
                date = "14 сентября, 15:44",
                items = listOf(
                    UIMetricItemState(
                        title = "РТО, вчера 13 сен",
                        value = "434 34 34 234"
                    ),
                    UIMetricItemState(
                        title = "РТО неделю назад",
                        value = "434 34 34 234",
                        changePercent = UISignedValueState.Neutral("0%")
                    ),
                    UIMetricItemState(
                        title = "РТО год назад",
                        value = "434 34 34 234",
                        changePercent = UISignedValueState.Positive("20%")
                    )
                )
            ),
            contentTableState = TableUIState.Data(
                data = emptyList(),
                headerRows = rtoForecastDetailTableHeaders()
            ),
            onHeaderCellClicked = { _ -> },
            isExportButtonVisible = false,
            onExportButtonClick = {}
        )
    }
}
