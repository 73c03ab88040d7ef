/*
 * Holds either a loaded value or a loading marker, with isLoading telling the two apart.
 */
package ru.x5.dalnetra.analytics.common.ui

sealed class DataLoadingState<out T> {
    abstract val isLoading: Boolean

    data class Data<out T>(val data: T) : DataLoadingState<T>() {
        override val isLoading = false
    }

    data object Loading : DataLoadingState<Nothing>() {
        override val isLoading = true
    }
}
