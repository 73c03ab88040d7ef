/*
 * Pairs a promo type id with whether that option is checked.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.model

data class UiPromoTypeOption(
    val id: Int,
    val isChecked: Boolean,
)
