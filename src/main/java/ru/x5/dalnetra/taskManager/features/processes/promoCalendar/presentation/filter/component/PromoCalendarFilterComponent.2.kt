/*
 * Declares an internal filter id constant and a private day-range constant.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component

internal const val CHILD_CARD_FILTER_ID = -351

private const val PROMO_DAYS_RANGE = 6
