/*
 * Holds a value that may be absent; optionalData returns null for None.
 */
package ru.x5.mrm.core.types

sealed class Optional<out T> {
    object None : Optional<Nothing>()
    data class Some<out T>(val data: T) : Optional<T>()

    val optionalData: T?
        get() = (this as? Some)?.data
}
