/*
 * Converts the domain NPS cluster into NpsClusterUI. Missing flags fall back to false and missing
 * numbers to 0.0, string fields pass through the shared toUi helper, and the progress bar is
 * always tagged "Nps".
 */
@file:JvmName("NpsClusterUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.ProgressBarParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps.NpsClusterDomain

fun NpsClusterDomain.toUi(): NpsClusterUI {
    return NpsClusterUI(
        hasDetail = hasDetail ?: false,
        period = period.toUi(),
        primaryText = primaryText.toUi(),
        progressBarParams = ProgressBarParams(
            progressbarType = "Nps",
            value = value ?: 0.0,
            min = min ?: 0.0,
            max = max ?: 0.0
        ),
        mainColor = mainColor.toUi()
    )
}
