/*
 * Sort direction with a default of ASC, a flip to the opposite, and a flip applied only for date
 * and time types.
 */
package ru.x5.aura.mgk.common.presentation

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Направление сортировки.
 */
enum class OrderType {

    ASC, DESC;

    companion object {
        val DEFAULT = ASC
    }

    val opposite: OrderType
        get() = when (this) {
            ASC -> DESC
            DESC -> ASC
        }

    /**
     * Returns the opposite direction for LocalDateTime, LocalDate or LocalTime, and this direction
     * for any other type.
     */
    inline fun <reified T> inverseIfDate(): OrderType {
        return when (T::class) {
            LocalDateTime::class -> opposite
            LocalDate::class -> opposite
            LocalTime::class -> opposite
            else -> this
        }
    }
}
