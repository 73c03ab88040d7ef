/*
 * Pairs a message string with the item data it accompanies.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model

data class UiAlcoholConfirmWrapper(
    val message: String,
    val alcoholConfirm: UiAlcoholConfirm
)
