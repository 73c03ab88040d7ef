/*
 * Turns the losses widget domain model into the header UI model of the detail screen by converting
 * each listed field on its own.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model.LossesTSHDModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model.LossesTSHDHeaderUi

/**
 * Every field goes through toUi except updatedAt, which uses toUiWithTime. The unprefixed block
 * holds plan and fact percent and ruble texts plus their badge colors. The wo-prefixed and
 * l-prefixed blocks repeat that set and add an overall percent text and its color, so a new field
 * in one prefixed block usually needs a matching one in the other.
 */
fun LossesTSHDModel.toUI(): LossesTSHDHeaderUi {
    return LossesTSHDHeaderUi(
        primaryText = primaryText.toUi(),
        primaryColor = primaryColor.toUi(),
        period = period.toUi(),
        updatedAt = updatedAt.toUiWithTime(),

        // верхний блок (план/факт)
        planPctFmt = planPctFmt.toUi(),
        planRubFmt = planRubFmt.toUi(),
        factPctFmt = factPctFmt.toUi(),
        factRubFmt = factRubFmt.toUi(),
        factPctBadgeColor = factPctBadgeColor.toUi(),
        planPctBadgeColor = planPctBadgeColor.toUi(),

        woPctFmt = woPctFmt.toUi(),
        woPlanPctFmt = woPlanPctFmt.toUi(),
        woPlanRubFmt = woPlanRubFmt.toUi(),
        woFactPctFmt = woFactPctFmt.toUi(),
        woFactRubFmt = woFactRubFmt.toUi(),
        woPctColor = woPctColor.toUi(),
        woFactPctBadgeColor = woFactPctBadgeColor.toUi(),
        woPlanPctBadgeColor = woPlanPctBadgeColor.toUi(),

        lPctFmt = lPctFmt.toUi(),
        lPlanPctFmt = lPlanPctFmt.toUi(),
        lPlanRubFmt = lPlanRubFmt.toUi(),
        lFactPctFmt = lFactPctFmt.toUi(),
        lFactRubFmt = lFactRubFmt.toUi(),
        lPctColor = lPctColor.toUi(),
        lFactPctBadgeColor = lFactPctBadgeColor.toUi(),
        lPlanPctBadgeColor = lPlanPctBadgeColor.toUi()
    )
}
