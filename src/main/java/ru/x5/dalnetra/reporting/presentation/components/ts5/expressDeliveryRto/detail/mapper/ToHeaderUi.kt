/*
 * Turns a widget item into the display strings for the detail screen header.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.noData.toUnitsNoDot
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoWidgetItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoHeaderUi

/**
 * The money and quantity values are rounded before the sign or unit is added. The percentage and
 * average check use plain toUi. updatedAt is formatted with the time of day, while actualDate uses
 * plain toUi.
 */
internal fun ExpressDeliveryRtoWidgetItem.toHeaderUi(): ExpressDeliveryRtoHeaderUi =
    ExpressDeliveryRtoHeaderUi(
        actualDate = actualDate.toUi(),
        rtoRub = rtoRub.toUiRounded().toMoneyWithSign(),
        rtoPrc = rtoPrc.toUi().toPercentageWithSign(),
        orderQty = orderQty.toUiRounded().toUnitsNoDot(),
        avgCheck = avgCheck.toUi().toMoneyWithSign(),
        updatedAt = updatedAt.toUiWithTime()
    )
