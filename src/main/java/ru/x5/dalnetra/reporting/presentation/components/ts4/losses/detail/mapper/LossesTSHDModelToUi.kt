package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model.LossesTSHDModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model.LossesTSHDHeaderUi

/**
 * The write-off and losses blocks share one shape: a badge percentage, plan and fact as Pct and
 * Rub, a value colour and two badge colours. Changing a field in one block usually needs the
 * matching change in the other.
 */
fun LossesTSHDModel.toUI(): LossesTSHDHeaderUi {
    // Only updatedAt uses toUiWithTime, so the time is kept; every other field uses plain toUi.
    return LossesTSHDHeaderUi(
        title = primaryText.toUi(),
        titleColor = primaryColor.toUi(),
        period = period.toUi(),
        updatedAt = updatedAt.toUiWithTime(),

        // верхний блок (план/факт)
        planFact = planPctFmt.toUi(),
        planRub = planRubFmt.toUi(),
        factFact = factPctFmt.toUi(),
        factRub = factRubFmt.toUi(),
        factBadge = factPctBadgeColor.toUi(),
        planBadge = planPctBadgeColor.toUi(),

        woBadgePct = woPctFmt.toUi(),
        woPlanPct = woPlanPctFmt.toUi(),
        woPlanRub = woPlanRubFmt.toUi(),
        woFactPct = woFactPctFmt.toUi(),
        woFactRub = woFactRubFmt.toUi(),
        woValueColor = woPctColor.toUi(),
        woFactBadge = woFactPctBadgeColor.toUi(),
        woPlanBadge = woPlanPctBadgeColor.toUi(),

        losBadgePct = lPctFmt.toUi(),
        losPlanPct = lPlanPctFmt.toUi(),
        losPlanRub = lPlanRubFmt.toUi(),
        losFactPct = lFactPctFmt.toUi(),
        losFactRub = lFactRubFmt.toUi(),
        losValueColor = lPctColor.toUi(),
        losFactBadge = lFactPctBadgeColor.toUi(),
        losPlanBadge = lPlanPctBadgeColor.toUi()
    )
}
