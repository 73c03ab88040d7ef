/*
 * Holds cafe traffic widget values as display-ready strings plus a flag marking available detail.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.model

data class CafeTrafficUi(
    val weekInfo: String,
    val currentTraffic: String,
    val lastWeekTraffic: String,
    val trafficPct: String,
    val color: String,
    val hasDetail: Boolean,
)
