/*
 * Immutable screen state holding the whole list of roll cages shown.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.list.model

data class RollCageListUIState(
    val rollCages: List<UiRollCage>
)
