package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.model

/**
 * Модель UI для [TrafficClusterComponent]
 */
data class TrafficClusterUI(
    val hasDetail: Boolean = false,
    val period: String = "н/д",
    val primaryText: String = "н/д",
    val secondaryText: String = "н/д",
    val descriptionText1: String = "н/д",
    val descriptionText2: String = "н/д",
    val mainColor: String = "н/д",
)
