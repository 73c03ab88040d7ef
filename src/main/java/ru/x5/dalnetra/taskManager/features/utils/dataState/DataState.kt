/*
 * Models a load's lifecycle: not started, in progress or failed (each may keep earlier data), or
 * succeeded with data.
 */
package ru.x5.dalnetra.taskManager.features.utils.dataState

sealed interface DataState<out T> {
    data object Initial : DataState<Nothing>
    data class Loading<out T>(val data: T? = null) : DataState<T>
    data class Error<out T>(val e: Exception?, val data: T? = null) : DataState<T>
    data class Success<out T>(val data: T) : DataState<T>
}
