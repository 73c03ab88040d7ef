/*
 * Pairs a colour value with a numeric amount for one chart segment.
 */
package ru.x5.mrm.core.view.stackedBarChart

data class StackedBarChartData(
    val color: Int,
    val value: Int
)
