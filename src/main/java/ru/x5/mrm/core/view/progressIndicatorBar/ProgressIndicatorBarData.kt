/*
 * Holds a bar's colour resource, its progress and maximum, and whether the label is shown.
 */
package ru.x5.mrm.core.view.progressIndicatorBar

data class ProgressIndicatorBarData(
    val color: Int,
    val value: Int,
    val maxValue: Int,
    val isFaderVisible: Boolean = true
)
