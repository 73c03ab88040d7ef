/*
 * Names the two directions a trend label's icon can show: up or down.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

internal enum class TrendLabelIconDirection { Up, Down }
