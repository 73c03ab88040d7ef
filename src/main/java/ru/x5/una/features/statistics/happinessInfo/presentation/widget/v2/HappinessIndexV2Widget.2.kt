package ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2

import ru.x5.una.widget.Widget

fun happinessIndexV2Widget(): Widget = HappinessIndexV2Widget()

private const val HAPPINESS_INDEX_WIDGET_REFRESH_MESSAGE = "happiness_index_widget_refresh_message"
/**
 * Scale limits; the view model clamps the fetched index to 0..100.
 */
private const val MAX_HAPPINESS_INDEX = 100
private const val AVERAGE_HAPPINESS_INDEX = 80
private const val LOW_HAPPINESS_INDEX = 60
