/*
 * The wrapper defaults to null, so a fresh state carries no data.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model

data class AlcoholConfirmUiState(
    val wrapper: UiAlcoholConfirmWrapper? = null,
)
