/*
 * Pairs a message string with one UiAlcoholConfirm value in an immutable holder.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.model

data class UiAlcoholConfirmWrapper(
    val message: String,
    val alcoholConfirm: UiAlcoholConfirm,
)
