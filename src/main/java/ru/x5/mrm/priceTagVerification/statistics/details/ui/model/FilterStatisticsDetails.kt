/*
 * One filter option with the number of items it matches and whether it is the current filter.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui.model

import androidx.compose.runtime.Immutable

@Immutable
class FilterStatisticsDetails(
    val type: Type,
    val count: Int,
    val isSelected: Boolean,
) {
    enum class Type {
        ALL, TO_PRINT, PRINTED
    }
}
