/*
 * Converts the SRTO widget domain model into the widget's display strings. Each value first goes
 * through toUi. Money and percentage fields then get their sign formatting, and the update time
 * gets time formatting. The plan-completed flag is derived from the raw fact percent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.model.SrtoWidgetDomainModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.model.SrtoWidgetUI

/**
 * Stateless singleton, so it can be passed wherever a (SrtoWidgetDomainModel) -> SrtoWidgetUI
 * function is expected.
 */
internal object SrtoWidgetUIMapper : (SrtoWidgetDomainModel) -> SrtoWidgetUI {
    /**
     * A null factPercent counts as 0.0, which makes planCompleted false; for example, 99.9 gives
     * false and 100.0 gives true.
     */
    override fun invoke(domain: SrtoWidgetDomainModel): SrtoWidgetUI = SrtoWidgetUI(
        monthName = domain.monthName.toUi(),
        avgRto = domain.avgRto.toUi().toMoneyWithSign(),
        plan = domain.plan.toUi().toMoneyWithSign(),
        factPercent = domain.factPercent.toUi().toPercentageWithSign(),
        updatedAt = domain.updatedAt.toUiWithTime(),
        // plan counts as completed at 100 percent or more
        planCompleted = (domain.factPercent ?: 0.0) >= 100.0,
    )
}
