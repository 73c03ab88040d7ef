/*
 * Converts the domain daily cluster into the UI model that the widget renders.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget.RtoDailyClusterDomain

/**
 * hasDetail is not mapped, so the result always keeps its default of true.
 */
fun RtoDailyClusterDomain.toUi() = RtoDailyClusterUI(
    primaryText = this.primaryText.toUi(),
    descriptionText1 = this.descriptionText1.toUi(),
    descriptionText2 = this.descriptionText2.toUi(),
    mainColor = this.mainColor.toUi(),
)
