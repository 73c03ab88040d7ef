/*
 * Entry point and shared constants for the tasks-today statistics widget.
 */
@file:JvmName("TasksTodayStatisticsWidgetKt")

package ru.x5.una.features.statistics.tasksToday.presentation.widget

import androidx.compose.ui.unit.dp

import ru.x5.una.widget.Widget

const val TASKS_TODAY_STATISTICS_WIDGET_REFRESH_MESSAGE = "tasks_today_statistics_widget_refresh_message"

internal val sectionWidth = 16.dp

/**
 * Each call builds a new widget and returns it as the general Widget type.
 */
fun tasksTodayStatisticsWidget(): Widget = TasksTodayStatisticsWidget()
