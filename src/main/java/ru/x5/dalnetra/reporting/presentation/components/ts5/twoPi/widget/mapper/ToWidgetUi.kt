/*
 * Maps the domain two-pi model to its widget form, turning each nullable percentage into signed
 * display text plus a colour flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.roundToOneDecimal
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.model.TwoPiTS5
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.common.indicatorColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.model.TwoPiWidgetUi

/**
 * Each percentage is rounded to one decimal only when present, and a null goes straight to toUi.
 * The colour is taken from the raw, unrounded value, decision is copied unchanged, and updatedAt
 * keeps its null default.
 */
internal fun TwoPiTS5.toWidgetUi(): TwoPiWidgetUi = TwoPiWidgetUi(
    surplusPct = (surplusPct?.roundToOneDecimal().toUi()).toPercentageWithSign(),
    surplusPctColor = indicatorColor(surplusPct),
    writeoffShortagePct = (writeoffShortagePct?.roundToOneDecimal().toUi()).toPercentageWithSign(),
    writeoffShortagePctColor = indicatorColor(writeoffShortagePct),
    decision = decision
)
