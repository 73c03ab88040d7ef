package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position

class PositionVisitResolver {
	private val positionVisitsByIds = mutableMapOf<String, Int>()

	// Among several positions with the same PLU, picks the least visited one and counts the visit.
	fun resolvePosition(plu: String, positions: List<Position>): Position? {
		val positionsWithCurrentPlu = positions.filter { position ->
			position.plu == plu
		}
		// A single match is returned without counting a visit, and no match yields null.
		return if (positionsWithCurrentPlu.size == 1) {
			positionsWithCurrentPlu.first()
		} else {
			// Ties pick the first in list order, so matches A, B, C are returned in the order A,
			// B, C, A.
			positionsWithCurrentPlu
				.minByOrNull { position -> positionVisitsByIds[position.id] ?: 0 }
				?.also { position ->
					positionVisitsByIds[position.id] = (positionVisitsByIds.getOrPut(position.id) { 0 } + 1)
				}
		}
	}
}
