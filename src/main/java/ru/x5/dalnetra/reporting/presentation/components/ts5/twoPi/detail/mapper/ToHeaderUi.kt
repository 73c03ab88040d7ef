/*
 * Maps a TwoPiTS5 domain model to the header widget UI model. Both percentages become signed
 * percentage strings, each with a color. The decision passes through unchanged, and the update
 * time is formatted with the time included.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.roundToOneDecimal
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.model.TwoPiTS5
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.common.indicatorColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.model.TwoPiWidgetUi

internal fun TwoPiTS5.toHeaderUi(): TwoPiWidgetUi =
    TwoPiWidgetUi(
        surplusPct = surplusPct?.roundToOneDecimal().toUi().toPercentageWithSign(),
        surplusPctColor = indicatorColor(surplusPct),
        writeoffShortagePct = writeoffShortagePct?.roundToOneDecimal().toUi()
            .toPercentageWithSign(),
        writeoffShortagePctColor = indicatorColor(writeoffShortagePct),
        decision = decision,
        updatedAt = updatedAt.toUiWithTime()
    )
