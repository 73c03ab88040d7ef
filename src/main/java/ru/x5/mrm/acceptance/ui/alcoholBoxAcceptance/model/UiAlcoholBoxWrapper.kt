/*
 * Pairs a box's display data with the message text shown with it.
 */
package ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model

data class UiAlcoholBoxWrapper(
    val message: String,
    val alcoholBox: UiAlcoholBox
)
