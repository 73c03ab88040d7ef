/*
 * Converts one domain row of cafe production detail into a row whose every field is a String.
 * Identifiers, names, unit and assortment type go through toUi, the four sales-plan counts through
 * toUiCompact, and the update time through toUiWithTime.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionDetailCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailCategoryUI

internal fun CafeProductionDetailCategoryModel.toUI(): CafeProductionDetailCategoryUI {
    return CafeProductionDetailCategoryUI(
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
