/*
 * Sorts reclamation pallet positions by article or by change date-time, building a key comparator
 * whose direction depends on the requested order and passing it, together with that order, to
 * OrderComparator and the imported sortedWith.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition

object ReclamationQualitySorter {

    fun sortPositionsData(
        positions: List<ReclamationPalletPosition>,
        sortType: ReclamationQualitySortType,
        orderType: OrderType,
    ): List<ReclamationPalletPosition> {
        // The when is returned as a value and has no else branch, so a new
        // ReclamationQualitySortType entry needs its own branch here.
        return when (sortType) {
            ReclamationQualitySortType.BY_ARTICLE -> {
                // For articles, the key comparator's direction matches orderType itself.
                val comparator = if (orderType == OrderType.ASC) {
                    compareBy<ReclamationPalletPosition> { it.article }
                } else {
                    compareByDescending<ReclamationPalletPosition> { it.article }
                }
                positions.sortedWith(OrderComparator(comparator, orderType))
            }

            ReclamationQualitySortType.BY_DATE -> {
                // Date values are sorted in the opposite direction to the requested order
                val comparator = if (orderType.opposite == OrderType.ASC) {
                    compareBy<ReclamationPalletPosition> { it.positionInfoChangeDateTime }
                } else {
                    compareByDescending<ReclamationPalletPosition> { it.positionInfoChangeDateTime }
                }
                // OrderComparator still gets the requested orderType, not its opposite, so only
                // the date key comparator is flipped.
                positions.sortedWith(OrderComparator(comparator, orderType))
            }
        }
    }
}
