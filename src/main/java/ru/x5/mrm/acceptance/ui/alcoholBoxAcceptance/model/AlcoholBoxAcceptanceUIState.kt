/*
 * Screen state; wrapper is null by default until update supplies one.
 */
package ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model

data class AlcoholBoxAcceptanceUIState(
    val wrapper: UiAlcoholBoxWrapper? = null
)
