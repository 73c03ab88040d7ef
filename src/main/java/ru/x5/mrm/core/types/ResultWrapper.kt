/*
 * Represents one state of an operation: a result value, a failure, or a loading flag.
 */
package ru.x5.mrm.core.types

sealed class ResultWrapper<out T> {
    data class Data<out T>(val value: T) : ResultWrapper<T>()
    data class Error(val error: Throwable) : ResultWrapper<Nothing>()
    data class Loading(val show: Boolean) : ResultWrapper<Nothing>()
}
