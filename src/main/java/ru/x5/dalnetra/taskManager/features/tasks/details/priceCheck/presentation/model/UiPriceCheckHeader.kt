/*
 * Immutable header figures for a price-check screen, all held as Int.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model

data class UiPriceCheckHeader(
    val volume: Int,
    val checked: Int,
    val total: Int,
    val percent: Int
)
