/*
 * Groups the four Compose colours of a health card into one value: container, content, icon
 * background and chart.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

data class HealthCardColors(
    val containerColor: androidx.compose.ui.graphics.Color,
    val contentColor: androidx.compose.ui.graphics.Color,
    val iconBackground: androidx.compose.ui.graphics.Color,
    val chartColor: androidx.compose.ui.graphics.Color,
)
