/*
 * Tracks the load status of one piece of data as Loading, Data holding a value, or Empty. Only
 * Loading reports isLoading as true.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component

/**
 * Sealed class defining data types from get usecases
 */
sealed class DataLoadingState<out T> {
    abstract val isLoading: Boolean

    data object Loading : DataLoadingState<Nothing>() {
        override val isLoading = true
    }

    data class Data<T>(val data: T) :
        DataLoadingState<T>() {
        override val isLoading = false
    }

    data object Empty : DataLoadingState<Nothing>() {
        override val isLoading = false
    }
}
