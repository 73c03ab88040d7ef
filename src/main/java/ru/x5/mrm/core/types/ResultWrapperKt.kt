/*
 * Dispatches a ResultWrapper to the one callback for its case; every callback defaults to a no-op,
 * so callers pass only those they need.
 */
@file:JvmName("ResultWrapperKt")

package ru.x5.mrm.core.types

fun <T> ResultWrapper<T>.unwrap(
    onData: (T) -> Unit = {},
    onLoading: (Boolean) -> Unit = {},
    onError: (Throwable) -> Unit = {}
) {
    when (this) {
        is ResultWrapper.Data -> onData(value)
        is ResultWrapper.Loading -> onLoading(show)
        is ResultWrapper.Error -> onError(error)
    }
}
