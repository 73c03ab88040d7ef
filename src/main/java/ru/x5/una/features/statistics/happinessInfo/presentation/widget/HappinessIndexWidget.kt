package ru.x5.una.features.statistics.happinessInfo.presentation.widget

import ru.x5.una.widget.Widget

fun happinessIndexWidget(): Widget = HappinessIndexWidget()

const val HAPPINESS_INDEX_WIDGET_REFRESH_MESSAGE = "happiness_index_widget_refresh_message"
/**
 * Bounds for the indicator value, from 0 to 100.
 */
private const val HAPPINESS_INDICATOR_MAX_VALUE = 100f
private const val HAPPINESS_INDICATOR_MIN_VALUE = 0f
