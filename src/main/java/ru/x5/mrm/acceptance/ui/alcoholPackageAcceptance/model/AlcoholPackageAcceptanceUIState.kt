/*
 * Holds the screen state, where a null wrapper means no package data has been supplied yet.
 */
package ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model

data class AlcoholPackageAcceptanceUIState(
    val wrapper: UiAlcoholPackageWrapper? = null
)
