/*
 * Builds a fixed sample screen state and renders the express delivery RTO detail content with it.
 * The table state is the Content variant, filled with six daily rows. The header state is also the
 * Content variant, with ready-formatted texts. So the loading, error and empty branches are not
 * exercised. Every callback is an empty lambda, so reload, download, menu, sort and filter actions
 * do nothing here.
 */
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
 * The lambda has FlowColumnScope as its receiver, so it can only be invoked inside a FlowColumn
 * block. All row and header values are plain strings passed straight through, and nothing is
 * summed or formatted here, so the header does not follow edits to the rows. As a check, the row
 * order counts 1+1+2+2+2+2 give 10, matching the header's order quantity. The header's average
 * check of 1 267,44 times 10 orders gives its RTO total. The period is fixed to the current month.
 */
private val expressDeliveryRtoPreviewContent: @Composable FlowColumnScope.() -> Unit = {
    val promoPrice = ExpressDeliveryRtoDetailState(
        tableStatus = ExpressDeliveryRtoTableState.Content(
            data = ExpressDeliveryRtoListTableModelUi(
                items = listOf(
                    ExpressDeliveryRtoItemTableModelUi(
                        date = "06.09.2026", rtoRub = "951", ordersQty = "1"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        date = "05.09.2026", rtoRub = "1100", ordersQty = "1"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        date = "04.09.2026", rtoRub = "2641", ordersQty = "2"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        date = "03.09.2026", rtoRub = "3421", ordersQty = "2"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        date = "02.09.2026", rtoRub = "2331", ordersQty = "2"
                    ),
                    ExpressDeliveryRtoItemTableModelUi(
                        date = "01.09.2026", rtoRub = "2231", ordersQty = "2"
                    ),
                )
            ),
        ),
        header = ExpressDeliveryRtoHeaderState.Content(
            data = ExpressDeliveryRtoHeaderUi(
                actualDate = "07 сентября, 07:00",
                rtoRub = "12 674 ₽",
                rtoPrc = "0,0%",
                orderQty = "10 шт",
                avgCheck = "1 267,44 ₽",
                updatedAt = "07 сентября, 07:00",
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
