/*
 * Pairs a message string with one UiAlcoholBox in a single immutable value.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.model

data class UiAlcoholBoxWrapper(
    val message: String,
    val alcoholBox: UiAlcoholBox
)
