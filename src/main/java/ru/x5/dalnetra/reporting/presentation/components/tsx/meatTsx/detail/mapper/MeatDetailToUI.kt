/*
 * Turns a domain detail row into display strings. Identifiers, names and unit use toUi, the four
 * sales-plan counts use the compact formatter, and the update time is formatted with time.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatDetailRowModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailRowUI

fun MeatDetailRowModel.toUI(): MeatDetailRowUI {
    return MeatDetailRowUI(
        rawPluId = rawPluId.toUi(),
        pluGp = pluGp.toUi(),
        pluNm = pluNm.toUi(),
        uom = uom.toUi(),
        salesPlanMorningCnt = salesPlanMorningCnt.toUiCompact(),
        salesPlanNoonCnt = salesPlanNoonCnt.toUiCompact(),
        salesPlanEveningCnt = salesPlanEveningCnt.toUiCompact(),
        salesPlanTotalCnt = salesPlanTotalCnt.toUiCompact(),
        assortmentType = assortmentTypeFmt.toUi(""),
        updatedAt = updatedAt.toUiWithTime(),
    )
}
