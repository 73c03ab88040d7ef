/*
 * Pairs a text message with the alcohol item it accompanies.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.model

data class UiAlcoholWrapper(
    val message: String,
    val alcohol: UiAlcohol,
)
