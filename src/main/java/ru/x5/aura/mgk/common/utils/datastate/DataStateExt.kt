/*
 * Extensions that read, transform and build DataState values; only Success is sure to carry data.
 */
package ru.x5.aura.mgk.common.utils.datastate

/**
 * Initial is the only state that yields null outright; Loading and Error yield their optional
 * data.
 */
fun <T> DataState<T>.dataOrNull(): T? {
    return when (this) {
        is DataState.Loading -> data
        is DataState.Success -> data
        is DataState.Error -> data
        else -> null
    }
}

fun <T> DataState<T>.isLoading(): Boolean {
    return this is DataState.Loading
}

fun <T> DataState.Success<T>.updateData(transform: T.() -> T): DataState.Success<T> {
    return copy(data = data.transform())
}

/**
 * Initial is returned unchanged; a null payload in Loading or Error stays null and transform is
 * not called.
 */
fun <T> DataState<T>.updateData(transform: T.() -> T): DataState<T> {
    return when (this) {
        is DataState.Error -> copy(data = data?.transform())
        is DataState.Loading -> copy(data = data?.transform())
        is DataState.Success -> copy(data = data.transform())
        is DataState.Initial -> this
    }
}

fun <T> T.asSuccessState(): DataState.Success<T> {
    return DataState.Success(this)
}

/**
 * A Throwable that is not an Exception becomes an Error with a null cause.
 */
fun Throwable.asErrorState(): DataState.Error<Nothing> {
    return DataState.Error(this as? Exception)
}
