/*
 * Pairs a message string with one UiAlcohol item, both non-null.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptance.model

data class UiAlcoholWrapper(
    val message: String,
    val alcohol: UiAlcohol
)
