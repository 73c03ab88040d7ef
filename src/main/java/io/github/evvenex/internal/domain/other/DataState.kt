package io.github.evvenex.internal.domain.other

/**
 * State of data read from the inspector's storage: still loading, or loaded.
 */
sealed interface DataState<T> {
    class Loading<T> : DataState<T>

    data class Success<T>(val data: T) : DataState<T>
}
