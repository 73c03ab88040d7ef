/*
 * Converts the domain losses widget model into the UI model, passing text fields through the
 * shared toUi conversion.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model.LossesTSHDModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.model.LossesTS4WidgetUi

/**
 * A null hasDetail becomes false, so the UI flag is never null.
 */
fun LossesTSHDModel.toUI() = LossesTS4WidgetUi(
    period = period.toUi(),
    hasDetail = hasDetail ?: false,
    primaryText = primaryText.toUi(),
    primaryColor = primaryColor.toUi(),
    planPctFmt = planPctFmt.toUi(),
    planRubFmt = planRubFmt.toUi(),
    factPctFmt = factPctFmt.toUi(),
    factRubFmt = factRubFmt.toUi())
