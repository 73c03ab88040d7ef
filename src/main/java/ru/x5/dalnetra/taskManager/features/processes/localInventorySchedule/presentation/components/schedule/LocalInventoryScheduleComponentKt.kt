/*
 * Fixes today's date and the pager's starting page.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.formatting.time.now

private const val MAX_VISIBLE_WEEKS = 4

private const val DAYS_IN_WEEK = 7

private const val ONE_DAY = 1

/**
 * Read once on initialization; with it, a Wednesday (ordinal 2, Monday being 0) gives start page 2
 * + 7 * 4 = 30.
 */
internal val TODAY: LocalDate = LocalDate.now()

// Start page: today's weekday shifted past the visible weeks
internal val INIT_PAGE_NUMBER: Int = TODAY.dayOfWeek.ordinal + DAYS_IN_WEEK * MAX_VISIBLE_WEEKS
