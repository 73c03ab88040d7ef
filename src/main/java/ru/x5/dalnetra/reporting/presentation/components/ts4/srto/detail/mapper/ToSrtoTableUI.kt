/*
 * Converts SrtoTableModel rows into string-only SrtoTableUI rows: srto and plan go through
 * toUiRounded, and fact through toUi, then toPercentageWithSign. The list overload keeps order,
 * and an empty list yields an empty list.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.model.SrtoTableModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.model.SrtoTableUI

internal fun SrtoTableModel.toUi(): SrtoTableUI =
    SrtoTableUI(
        srto = srto.toUiRounded(),
        plan = plan.toUiRounded(),
        fact = fact.toUi().toPercentageWithSign()
    )

internal fun List<SrtoTableModel>.toUi(): List<SrtoTableUI> =
    map { it.toUi() }
