/*
 * Converts the domain average-check model to AvgCheckClusterUI by calling toUi on each field.
 * hasDetail is fixed to false and secondaryText keeps its default.
 */
@file:JvmName("AvgCheckClusterUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck.AvgCheckClusterDomain

fun AvgCheckClusterDomain.toUi() = AvgCheckClusterUI(
    hasDetail = false,
    period = period.toUi(),
    primaryText = primaryText.toUi(),
    descriptionText1 = descriptionText1.toUi(),
    descriptionText2 = descriptionText2.toUi(),
    mainColor = mainColor.toUi()
)
