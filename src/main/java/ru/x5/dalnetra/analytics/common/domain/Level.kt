/*
 * Wraps a value with a Good, Normal or Bad rating; Unknown holds only null, and because T is
 * covariant it fits any Level of a nullable type.
 */
package ru.x5.dalnetra.analytics.common.domain

sealed interface Level<out T : Any?> {

    val value: T

    data object Unknown : Level<Nothing?> {
        override val value: Nothing? = null
    }

    data class Good<T>(override val value: T) : Level<T>

    data class Normal<T>(override val value: T) : Level<T>

    data class Bad<T>(override val value: T) : Level<T>
}
