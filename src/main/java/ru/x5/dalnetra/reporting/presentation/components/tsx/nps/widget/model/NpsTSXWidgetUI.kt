/*
 * Holds an NPS widget's index value and month label, with a default label.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawInt

data class NpsTSXWidgetUI(
    val index: RawInt,
    val monthName: String = "н/д",
)
