/*
 * Converts one domain cooking detail row into its all-string UI counterpart, picking a formatter
 * per field: identifiers, names and unit go through toUi, the four plan counts through
 * toUiCompact, and updatedAt through toUiWithTime.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXDetailCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXDetailCategoryUI

/**
 * Copies each field to the field of the same name. assortmentType is the only field that passes an
 * explicit "-" argument to toUi; the other toUi calls take no argument.
 */
internal fun CookingTSXDetailCategoryModel.toUI(): CookingTSXDetailCategoryUI {
    return CookingTSXDetailCategoryUI(
        rawPluId = rawPluId.toUi(),
        pluGp = pluGp.toUi(),
        pluNm = pluNm.toUi(),
        uom = uom.toUi(),
        salesPlanMorningCnt = salesPlanMorningCnt.toUiCompact(),
        salesPlanNoonCnt = salesPlanNoonCnt.toUiCompact(),
        salesPlanEveningCnt = salesPlanEveningCnt.toUiCompact(),
        salesPlanTotalCnt = salesPlanTotalCnt.toUiCompact(),
        assortmentType = assortmentType.toUi("-"),
        updatedAt = updatedAt.toUiWithTime()
    )
}
