package ru.x5.mrm.daySchedule.day.domain.model

import java.time.LocalTime

/**
 * интервал графика дня
 */
data class DayScheduleInterval (
    /**
     * заголовок интервала
     */
    val title: String?,

    /**
     * номер интервала по порядку
     */
    val intervalOrder: Int,

    /**
     * время начала 00:00
     */
    val intervalStart: String?,

    /**
     * время конца 00:00
     */
    val intervalEnd: String?,

    val startTime: LocalTime?,
    val endTime: LocalTime?,

    /**
     * список тз интервала по порядку
     */
    val points: List<String>?
)
