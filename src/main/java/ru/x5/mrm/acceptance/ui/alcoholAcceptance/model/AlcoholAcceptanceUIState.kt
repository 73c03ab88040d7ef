/*
 * Screen state with a single wrapper that is null by default.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptance.model

data class AlcoholAcceptanceUIState(
    val wrapper: UiAlcoholWrapper? = null
)
