/*
 * Models one calendar cell of a schedule as a sealed set of variants: a working day with a time
 * range, a vacation day, or an empty day, each tagged with a Type.
 */
package ru.x5.dalnetra.aura.features.schedule.domain.model

import kotlinx.datetime.LocalTime

sealed class ScheduleDay {
    abstract val dayOfMonth: String
    abstract val type: Type
    abstract val dayOfWeek: Int


    data class WorkingDay(
        override val dayOfMonth: String,
        override val type: Type,
        override val dayOfWeek: Int,
        val from: LocalTime,
        val to: LocalTime,
    ) : ScheduleDay()


    data class VacationDay(
        override val dayOfMonth: String,
        override val dayOfWeek: Int,
        override val type: Type,
    ) : ScheduleDay()

    data class EmptyDay(
        override val dayOfMonth: String,
        override val dayOfWeek: Int,
        override val type: Type,
    ) : ScheduleDay()

    /**
     * A day carries exactly one of these values, so WEEKEND cannot be combined with PAST, CURRENT
     * or FUTURE.
     */
    enum class Type {
        PAST, CURRENT, FUTURE,
        WEEKEND
    }
}
