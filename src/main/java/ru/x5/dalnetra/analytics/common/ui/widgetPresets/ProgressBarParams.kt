/*
 * Holds a progress bar's type name, current value and min-max range.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

data class ProgressBarParams(val progressbarType: String, val value: Double, val min: Double, val max: Double)
