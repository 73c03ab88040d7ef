/*
 * Looks up a segment by index and combines its shelf numbers with one shelf's positions into a
 * partition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model

data class UiSegmentsMap(val segments: List<UiPlanogramSegmentMap> = emptyList()) {

    // A missing segment or shelf yields empty shelf numbers and positions.
    fun get(segmentIndex: Int, shelfIndex: Int = 0) : UiPlanogramSegmentPartition {
        val selectedSegment = segments.getOrNull(segmentIndex)
        val shelfNumbers = selectedSegment?.shelfNumbers ?: emptyList()

        // Positions are grouped per shelf, so shelfIndex picks one group, while shelfNumbers
        // covers the whole segment.
        val positions = selectedSegment?.positions?.getOrNull(shelfIndex) ?: emptyList()

        // Both requested indices are returned as given, even when out of range.
        return UiPlanogramSegmentPartition(
            index = segmentIndex,
            shelfIndex = shelfIndex,
            shelfNumbers = shelfNumbers,
            positions = positions
        )
    }

}
