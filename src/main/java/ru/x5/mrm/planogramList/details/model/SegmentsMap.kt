/*
 * Picks one segment and one shelf's positions by index.
 */
package ru.x5.mrm.planogramList.details.model

class SegmentsMap(
    val segments: List<PlanogramSegment> = emptyList()
) {
    fun get(segmentIndex: Int, shelfIndex: Int = 0): PlanogramSegmentPartition {
        val selectedSegment = segments.getOrNull(segmentIndex)
        // Out-of-range indices give empty lists, not an exception; requested indices are still
        // returned as given.
        return PlanogramSegmentPartition(
            index = segmentIndex,
            shelfIndex = shelfIndex,
            shelfNumbers = selectedSegment?.shelfNumbers ?: emptyList(),
            positions = selectedSegment?.positions?.getOrNull(shelfIndex) ?: emptyList(),
        )
    }
}
