/*
 * Screen state snapshot; mode and position stay null until set, and both flags start false.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model

data class MarkedAlcoholAcceptanceUIState(
    val acceptanceMode: UiMarkedAlcoholAcceptanceMode? = null,
    val position: UiMarkedAlcoholPosition? = null,
    val loadInfoError: Boolean = false,
    val showProductionDateEmptyState: Boolean = false
)
