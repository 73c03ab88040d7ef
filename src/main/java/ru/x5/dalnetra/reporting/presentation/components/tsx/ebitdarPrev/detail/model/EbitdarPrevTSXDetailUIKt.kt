/*
 * Converts a domain detail row into its display row, formatting each value field by field through
 * the shared noData helpers.
 */
@file:JvmName("EbitdarPrevTSXDetailUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevDetailTSXModel

/**
 * Only factRubAmt and factPercent go through toUiRounded. The plan and delta values use toUi, so a
 * change to either formatting path affects only its own group of columns.
 */
fun EbitdarPrevDetailTSXModel.toUi(): EbitdarPrevTSXDetailUI {
    // isRowOpen is not mapped, so every converted row keeps the default false and starts
    // collapsed.
    return EbitdarPrevTSXDetailUI(
        pnlCodeName = this.pnlCodeName.toUi(),
        pnlCode = this.pnlCode.toUi(),
        pnlParentCode = this.pnlParentCode.toUi(),
        factRubAmt = this.factRubAmt.toUiRounded(),
        planRubAmt = this.planRubAmt.toUi(),
        factPercent = this.factPercent.toUiRounded(),
        planPercent = this.planPercent.toUi(),
        deltaFactAmt = this.deltaFactAmt.toUi(),
        deltaFactPercent = this.deltaFactPercent.toUi(),
        deltaPrevYearAmt = this.deltaPrevYearAmt.toUi(),
        deltaPrevYearPercent = this.deltaPrevYearPercent.toUi()
    )
}
