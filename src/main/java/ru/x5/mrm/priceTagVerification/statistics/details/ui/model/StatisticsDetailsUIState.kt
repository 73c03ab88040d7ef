/*
 * Snapshot the details screen renders; before the first update the defaults give a hidden footer
 * and no filters or items.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui.model

import androidx.compose.runtime.Immutable
import ru.x5.mrm.priceTagVerification.statistics.details.ui.component.UiItemStatistics

@Immutable
data class StatisticsDetailsUIState(
    val isFooterVisible: Boolean = false,
    val filters: List<FilterStatisticsDetails> = emptyList(),
    val items: List<UiItemStatistics> = emptyList(),
)
