/*
 * Screen state holding the positions to show, which default to an empty list.
 */
package ru.x5.mrm.digitalMarking.ui.task.model

data class DigitalMarkingUiState(
    val uiStatusCises: List<UiStatusCis> = emptyList(),
)
