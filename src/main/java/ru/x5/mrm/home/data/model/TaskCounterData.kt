package ru.x5.mrm.home.data.model

/**
 * Класс - Задача
 */
class TaskCounterData(
    val id: Int,
    val sectionId: Int,
    val type: String,
    val inProgress: Int,
    val completedPercent: Float?,
    val isHasOverdue: Boolean
)
