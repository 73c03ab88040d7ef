/*
 * Chooses which order position a scanned PLU maps to, spreading repeated scans across positions
 * that share the PLU by counting how often each one was picked.
 */
package ru.x5.mrm.acceptance.ui.orderDetails

import ru.x5.mrm.acceptance.domain.orderDetails.Position

class PositionVisitResolver {
    /**
     * Pick counts by position id, kept for the resolver's lifetime; ids missing from the map count
     * as zero.
     */
    private val positionVisitsByIds: MutableMap<String, Int> = mutableMapOf()

    fun resolvePosition(
        plu: String,
        positions: List<Position>,
    ): Position? {
        val positionsWithSamePlu = positions.filter { it.plu == plu }
        // A single match is returned without being counted; with no match minByOrNull gives null.
        if (positionsWithSamePlu.size == 1) {
            return positionsWithSamePlu.first()
        }
        // Among positions sharing the PLU, pick the least visited one
        val position =
            positionsWithSamePlu.minByOrNull { positionVisitsByIds.getOrDefault(it.id, 0) }
        if (position !== null) {
            // Ties go to the earlier position in the list. Example: ids A and B share a PLU, so
            // successive scans give A, B, A, B.
            positionVisitsByIds.getOrPut(position.id) { 0 }.also {
                positionVisitsByIds[position.id] = it + 1
            }
        }
        return position
    }
}
