/*
 * Holds a refresh message constant and a factory that returns MonthlyRtoWidget as a Widget.
 */
package ru.x5.una.features.rto.monthly.presentation.widget

import ru.x5.una.widget.Widget

const val MONTHLY_RTO_WIDGET_REFRESH_MESSAGE = "monthly_rto_widget_refresh_message"
fun monthlyRtoWidget(): Widget = MonthlyRtoWidget()
