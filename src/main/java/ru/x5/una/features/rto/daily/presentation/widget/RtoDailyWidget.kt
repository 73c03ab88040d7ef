package ru.x5.una.features.rto.daily.presentation.widget

import ru.x5.una.widget.Widget

/**
 * Each call returns a new widget instance.
 */
fun rtoDailyWidget(): Widget = RtoDailyWidget()

const val RTO_DAILY_WIDGET_REFRESH_MESSAGE = "rto_daily_widget_refresh_message"
