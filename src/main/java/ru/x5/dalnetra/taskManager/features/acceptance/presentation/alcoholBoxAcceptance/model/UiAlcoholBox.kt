/*
 * Immutable data class holding a name, a plu string and two integer counts, with value-based
 * equality and copy.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.model

data class UiAlcoholBox(
    val name: String,
    val plu: String,
    val successCount: Int,
    val requireCount: Int
)
