package ru.x5.mrm.schedule.month.calendar

/**
 * Описание дня месяца
 *
 * @property dayOfMonth номер дня в месяце
 * @property type тип дня в месяце
 */
sealed class ScheduleDay {
    /**
     * Kept as text ready for display, for example "3" for the third day.
     */
    abstract val dayOfMonth: String
    abstract val type: Type

    /**
     * Работник был на смене в этот день
     *
     * @property from время начала смены
     * @property to время конца смены
     */
    internal data class WorkingDay(
        override val dayOfMonth: String,
        override val type: Type,
        val from: String,
        val to: String
    ) : ScheduleDay()

    /**
     * Работник был в отпуске в этот день
     */
    internal data class VacationDay(
        override val dayOfMonth: String,
        override val type: Type
    ) : ScheduleDay()

    /**
     * Ничего не происходило в этот день
     */
    internal data class EmptyDay(
        override val dayOfMonth: String,
        override val type: Type
    ) : ScheduleDay()

    /**
     * Тип дня указывает временной атрибут даты:
     * - прошедшая
     * - текущая
     * - будущая
     * - является выходным днем
     */
    enum class Type {
        /**
         * A day has only one type; MonthScheduleManager gives PAST and CURRENT precedence over
         * WEEKEND.
         */
        PAST, CURRENT, FUTURE, WEEKEND
    }
}
