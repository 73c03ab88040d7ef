/*
 * Declares four private Russian label constants for period, week and period-choice titles.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet

private const val PERIOD_CALENDAR = "Выбор периода"
private const val WEEK = "Неделя"
private const val PERIOD = "Период"
private const val PERIOD_SELECT = "Выберите период"
