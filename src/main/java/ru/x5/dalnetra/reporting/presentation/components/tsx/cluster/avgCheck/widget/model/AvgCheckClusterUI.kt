/*
 * Holds the widget's display strings and maps the domain model into them. Every field defaults to
 * "н/д", so any field the mapper does not set keeps that placeholder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.model

import androidx.compose.runtime.Immutable
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.model.AvgCheckClusterModel

@Immutable
data class AvgCheckClusterUI(
    val hasDetail: Boolean = false,
    val period: String = "н/д",
    val primaryText: String = "н/д",
    val secondaryText:String = "н/д",
    val descriptionText1:String = "н/д",
    val descriptionText2:String = "н/д",
    val mainColor:String = "н/д",
    val updatedAt: String = "н/д",
)

/**
 * hasDetail is always false here. secondaryText and updatedAt are not set, so they stay "н/д".
 * Each other field goes through its own toUi call.
 */
internal fun AvgCheckClusterModel.toUi() : AvgCheckClusterUI =
    AvgCheckClusterUI(
        hasDetail = false,
        period = period.toUi(),
        primaryText = primaryText.toUi(),
        descriptionText1 = descriptionText1.toUi(),
        descriptionText2 = descriptionText2.toUi(),
        mainColor = mainColor.toUi(),
    )
