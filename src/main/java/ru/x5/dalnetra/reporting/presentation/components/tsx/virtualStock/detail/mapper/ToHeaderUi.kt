/*
 * Builds the header strings for the virtual stock detail view from a widget item. Each of the five
 * sums is rounded first and then formatted as money with a sign, and the update moment is
 * formatted with its time.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.model.VirtualStockWidgetItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockHeaderUi

internal fun VirtualStockWidgetItem.toHeaderUi(): VirtualStockHeaderUi {
    return VirtualStockHeaderUi(
        virtualSum = virtualSum.toUiRounded().toMoneyWithSign(),
        frovSum = frovSum.toUiRounded().toMoneyWithSign(),
        freshSum = freshSum.toUiRounded().toMoneyWithSign(),
        foodSum = foodSum.toUiRounded().toMoneyWithSign(),
        nonFoodSum = nonFoodSum.toUiRounded().toMoneyWithSign(),
        updatedAt = updatedAt.toUiWithTime()
    )
}
