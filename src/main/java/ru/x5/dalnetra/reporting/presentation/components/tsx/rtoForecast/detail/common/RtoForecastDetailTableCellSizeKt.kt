/*
 * Fixed column widths for the detail table. The eight columns add up to
 * 160+110+90+170+170+110+130+130 = 1070 dp.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.common

import androidx.compose.ui.unit.dp

internal val CATEGORY_WIDTH = 160.dp
internal val RTO_CURRENT_PERIOD_CELL = 110.dp
internal val RATIO_RTO_CURRENT_PERIOD_CELL = 90.dp
internal val RTO_LAST_CELL = 170.dp
internal val RATIO_RTO_LFL_YEAR_CELL = 110.dp
internal val PENETRATION_RTO_CELL = 130.dp
