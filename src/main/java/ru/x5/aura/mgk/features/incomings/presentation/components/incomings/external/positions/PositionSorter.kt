/*
 * Stateless helper that returns a new list of positions ordered by one criterion, ascending unless
 * DESC is requested.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import ru.x5.aura.mgk.common.presentation.OrderType

object PositionSorter {
    fun sortPositions(
        positions: List<ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition>,
        sortType: PositionSortType,
        orderType: OrderType = OrderType.ASC
    ): List<ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition> {
        val comparator = when (sortType) {
            // False orders before true, so ascending puts positions without a corrected quantity
            // first: [counted, uncounted] becomes [uncounted, counted].
            PositionSortType.BY_COMPLETENESS -> compareBy<ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition> { it.position.correctedQuantity != null }
            PositionSortType.BY_ARTICLE -> compareBy<ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition> { it.position.plu }
            PositionSortType.BY_DATE -> compareBy<ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition> { it.position.lastChangeDateTime }
        }

        // Reversing the whole comparator flips null placement too; sortedWith is stable, so ties
        // keep their input order.
        return if (orderType == OrderType.DESC) {
            positions.sortedWith(comparator.reversed())
        } else {
            positions.sortedWith(comparator)
        }
    }
}
