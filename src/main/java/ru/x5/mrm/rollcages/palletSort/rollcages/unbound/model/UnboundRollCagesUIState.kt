/*
 * Screen state: the listed roll cages and whether Continue is enabled.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model

data class UnboundRollCagesUIState(
    val rollCages: List<UiUnboundRollCage>,
    val isContinueButtonEnabled: Boolean,
)
