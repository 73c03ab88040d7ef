/*
 * Holds display-ready NPS widget values, and every field has a default, so NpsClusterUI() gives a
 * placeholder widget with no detail and a zero progress bar.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.model

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.ProgressBarParams

data class NpsClusterUI(
    val hasDetail: Boolean = false,
    val period: String = "\u043d/\u0434",
    val primaryText: String = "\u043d/\u0434",
    val progressBarParams: ProgressBarParams = ProgressBarParams("\u043d/\u0434", 0.0, 0.0, 0.0),
    val mainColor: String = "\u043d/\u0434"
)
