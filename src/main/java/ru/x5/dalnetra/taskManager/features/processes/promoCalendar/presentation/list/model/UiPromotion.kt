/*
 * A promotion's name and period as text, listed under a product's promotions.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.model

data class UiPromotion(
    val name: String,
    val period: String,
)
