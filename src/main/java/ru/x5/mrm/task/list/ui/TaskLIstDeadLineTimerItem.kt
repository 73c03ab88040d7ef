package ru.x5.mrm.task.list.ui

import androidx.compose.ui.graphics.Color

/**
 * DeadLineTimerItem для отображения в списке задач
 * @param text: String текст дедлайна
 * @param color: Color цвет текста
 */
data class TaskLIstDeadLineTimerItem(val text: String, val color: Color)
