/*
 * Converts a TrafficClusterDomain into TrafficClusterUI by passing each copied field through the
 * noData toUi function. hasDetail is always false, and secondaryText keeps its "н/д" default.
 */
@file:JvmName("TrafficClusterUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic.TrafficClusterDomain

fun TrafficClusterDomain.toUi() =
    TrafficClusterUI(
        hasDetail = false,
        period = period.toUi(),
        primaryText = primaryText.toUi(),
        descriptionText1 = descriptionText1.toUi(),
        descriptionText2 = descriptionText2.toUi(),
        mainColor = mainColor.toUi(),
    )
