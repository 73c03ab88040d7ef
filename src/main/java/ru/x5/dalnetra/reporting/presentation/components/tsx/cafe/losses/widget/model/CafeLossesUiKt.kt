/*
 * Maps the domain CafeLosses model to CafeLossesUi by converting each field with toUi and then
 * formatting both loss amounts with toMoneyWithSign.
 */
@file:JvmName("CafeLossesUiKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.model

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.model.CafeLosses

fun CafeLosses.toUiData(): CafeLossesUi {
    // A null hasDetail becomes false, so the UI flag is never null.
    return CafeLossesUi(
        period = period.toUi(),
        currentLosses = currentLosses.toUi().toMoneyWithSign(),
        lastMonthLosses = lastMonthLosses.toUi().toMoneyWithSign(),
        color = color.toUi(),
        hasDetail = hasDetail ?: false,
    )
}
