/*
 * Pairs a filter chip's integer id with its title string.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.model

data class UiFilterChip(val id: Int, val title: String)
