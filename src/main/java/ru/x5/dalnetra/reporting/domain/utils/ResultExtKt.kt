/*
 * Chains a step that returns a Result onto a success value, while a failure passes its exception
 * on.
 */
package ru.x5.dalnetra.reporting.domain.utils

fun <T, R> Result<T>.bind(action: (T) -> Result<R>): Result<R> =
    if (isSuccess)
        action(getOrNull()!!)
    else
        Result.failure(exceptionOrNull() ?: Exception("null exception in bind method"))
