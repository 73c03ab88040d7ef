/*
 * Helpers that read, transform and create DataState values without changing which state a value is
 * in.
 */
package ru.x5.dalnetra.taskManager.features.utils.dataState

inline fun <T> DataState<T>.dataOrNull(): T? {
    return when (this) {
        is DataState.Initial -> null
        is DataState.Loading -> data
        is DataState.Error -> data
        is DataState.Success -> data
    }
}

inline fun <T> DataState<T>.isLoading(): Boolean {
    return this is DataState.Loading
}

inline fun <T> DataState.Success<T>.updateData(transform: (T) -> T): DataState.Success<T> {
    return DataState.Success(transform(data))
}

/**
 * Initial has no data, so it is returned as is; Loading and Error apply the transform only when
 * their data is non-null.
 */
inline fun <T> DataState<T>.updateData(transform: (T) -> T): DataState<T> {
    return when (this) {
        DataState.Initial -> this
        is DataState.Error -> copy(data = data?.let(transform))
        is DataState.Loading -> copy(data = data?.let(transform))
        is DataState.Success -> copy(data = transform(data))
    }
}

inline fun <T> T.asSuccessState(): DataState.Success<T> {
    return DataState.Success(data = this)
}

/**
 * A Throwable that is not an Exception, such as an Error, yields an Error state whose e is null.
 */
inline fun Throwable.asErrorState(): DataState.Error<Nothing> {
    return DataState.Error(e = this as? Exception)
}
