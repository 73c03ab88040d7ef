/*
 * Maps a domain fish category row to its UI model field by field. Identifiers and names go through
 * toUi, the four sales plan counts through toUiCompact, assortment type through toUi with "-"
 * passed, and the update time through toUiWithTime.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXDetailCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXDetailCategoryUI

/**
 * The morning, noon, evening and total plan counts all use the same compact conversion.
 */
fun FishTSXDetailCategoryModel.toUI(): FishTSXDetailCategoryUI = FishTSXDetailCategoryUI(
    rawPluId = rawPluId.toUi(),
    pluGp = pluGp.toUi(),
    pluNm = pluNm.toUi(),
    salesPlanMorningCnt = salesPlanMorningCnt.toUiCompact(),
    salesPlanNoonCnt = salesPlanNoonCnt.toUiCompact(),
    salesPlanEveningCnt = salesPlanEveningCnt.toUiCompact(),
    salesPlanTotalCnt = salesPlanTotalCnt.toUiCompact(),
    assortmentType = assortmentType.toUi("-"),
    updatedAt = updatedAt.toUiWithTime()
)
