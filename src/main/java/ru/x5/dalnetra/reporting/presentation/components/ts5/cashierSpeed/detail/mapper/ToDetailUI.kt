/*
 * Converts the domain detail response into UI rows, week cells and headers, turning nullable
 * domain values into display strings. A missing list becomes an empty one, and null entries are
 * dropped before mapping. The count, page and pages values pass through unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiInequality
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailItemModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailWeekModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailWeekUI

fun CashierSpeedDetailModel.toUI(): CashierSpeedDetailUI {

    return CashierSpeedDetailUI(
        data = data.orEmpty().mapNotNull { it?.toUI()  },
        count = count,
        page = page,
        pages = pages,
        headers = headers.orEmpty().mapNotNull { it.toUi() },
    )
}

fun CashierSpeedDetailItemModel.toUI(): CashierSpeedDetailItemUI {
    return CashierSpeedDetailItemUI(
        metricName = metricName.toUi(),
        fio = fio.toUi(),
        metricPlanValue = metricPlanValue.toUiInequality(false),
        weeks = weeks.orEmpty().mapNotNull { it?.toUI() }

    )
}

fun CashierSpeedDetailWeekModel.toUI(): CashierSpeedDetailWeekUI {
    return CashierSpeedDetailWeekUI(
        title = title.toUi(),
        value = value.toUi(),
        target = target.toUi(),
    )
}
