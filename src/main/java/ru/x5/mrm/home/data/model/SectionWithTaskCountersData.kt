package ru.x5.mrm.home.data.model

/**
 * Класс - Раздел со списком задач и счетчиков
 */
class SectionWithTaskCountersData(
    val type: SectionType,
    val inProgress: Int,
    val overdue: Int,
    val completed: Int,
    val taskCounters: List<TaskCounterData>
)
