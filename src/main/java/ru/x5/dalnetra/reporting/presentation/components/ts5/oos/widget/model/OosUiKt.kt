/*
 * Maps the domain Oos into OosUi, converting each field with the shared noData formatting helpers.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.common.noData.RawIntBuilder
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.model.Oos

/**
 * A null hasDetail counts as false. A progress of 73 gives a missingProgress of 27 with a percent
 * sign, and a null progress leaves missingProgress as an empty RawInt.
 */
fun Oos.toUiData(): OosUi = OosUi(
    period = period.toUi(),
    updatedAt = updatedAt.toUiWithTime(),
    hasDetail = hasDetail == true,
    totalAmount = totalAmount.toUi(),
    availableAmount = availableAmount.toUi(),
    missingAmount = missingAmount.toUi(),
    progress = RawIntBuilder(progress).toUi().addPercentageSign().build(),
    // Missing share is the remainder of the progress up to 100%
    missingProgress = progress?.let { RawIntBuilder(100 - it).toUi().addPercentageSign().build() } ?: RawInt(),
    color = progress.toUi()
)
