/*
 * Immutable screen state: listed roll cages, the scanned total and the complete-button flag.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.model

data class BoundRollCagesUIState(
    val rollCages: List<UiBoundRollCage>,
    val totalScanned: Float,
    val isCompleteButtonEnabled: Boolean,
)
