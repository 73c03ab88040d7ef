/*
 * Turns one domain row of the poultry detail report into display strings: identifiers, names and
 * unit use the plain toUi formatter, the four sales-plan counts use the compact one, and the
 * update time is formatted together with its time.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryDetailRowModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailRowUI

fun PoultryDetailRowModel.toUI() = PoultryDetailRowUI(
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
