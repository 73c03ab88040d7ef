package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.ExpressDeliveryRtoDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.ExpressDeliveryRtoHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.ExpressDeliveryRtoTableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoItemTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoListTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.TableFilterPeriod

/**
 * The FlowColumnScope receiver means this can only be invoked inside a FlowColumn. It is private,
 * so only this file can use it.
 */
private val expressDeliveryRtoPreviewContent: @Composable FlowColumnScope.() -> Unit = {
    val promoPrice = ExpressDeliveryRtoDetailState(
        tableStatus = ExpressDeliveryRtoTableState.Content(
            data = ExpressDeliveryRtoListTableModelUi(
                stockItem = listOf(
                    ExpressDeliveryRtoItemTableModelUi(
                        timeWidget = "06.09.2026", rtoPercentWidget = "951", rtoQtyWidget = "1"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        timeWidget = "05.09.2026", rtoPercentWidget = "1100", rtoQtyWidget = "1"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        timeWidget = "04.09.2026", rtoPercentWidget = "2641", rtoQtyWidget = "2"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        timeWidget = "03.09.2026", rtoPercentWidget = "3421", rtoQtyWidget = "2"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        timeWidget = "02.09.2026", rtoPercentWidget = "2331", rtoQtyWidget = "2"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        timeWidget = "01.09.2026", rtoPercentWidget = "2231", rtoQtyWidget = "2"
                    ),
                )
            ),
        ),
        header = ExpressDeliveryRtoHeaderState.Content(
            data = ExpressDeliveryRtoHeaderUi(
                lastUpdateDate = "07 сентября, 07:00",
                rtoAmountWidget = "12 674 ₽",
                totalRtoWidget = "0,0%",
                totalRtoQtyWidget = "10 шт",
                totalRtoAmountWidget = "1 267,44 ₽",
                lastUpdatedHeader = "07 сентября, 07:00",
            )
        ),
        currentPeriod = TableFilterPeriod.CURRENT_MONTH
    )

    ExpressDeliveryRtoDetailContent(
        state = promoPrice,
        onReloadData = {},
        onDownloadClick = {},
        onCloseFilterSettings = {},
        onMenuClick = {},
        onOrderFieldSelected = {},
        widgetType = WidgetType.EXPRESS_DELIVERY_RTO_TS5,
    )
}
