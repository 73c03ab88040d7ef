/*
 * Converts the domain Npc record into the NPS widget UI model, keeping a rounded integer next to a
 * formatted signed-percentage string.
 */
@file:JvmName("NpsTSXWidgetUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.model

import kotlin.math.roundToInt
import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.tsx.npc.Npc

/**
 * A null index gives a null raw value; 42.5 rounds to 43.
 */
fun Npc.toUi() = NpsTSXWidgetUI(
    index = RawInt(
        value = index?.roundToInt(),
        formatted = index.toUiRounded().toPercentageWithSign()
    ),
    monthName = this.monthName.toUi()
)
