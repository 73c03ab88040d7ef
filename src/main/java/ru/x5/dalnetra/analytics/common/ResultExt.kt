/*
 * Chainable extensions over Kotlin's Result: bind sequences a step that returns a Result, mapError
 * rewrites failures only, and log reports either outcome and returns the same Result.
 */
package ru.x5.dalnetra.analytics.common

infix fun <T, R> Result<T>.bind(action: (T) -> Result<R>): Result<R> {
    if (this.isSuccess) {
        return action(getOrThrow())
    } else {
        // Result.failure always stores a non-null Throwable, so the fallback Exception is a guard
        // for exceptionOrNull's nullable type.
        return Result.failure(exceptionOrNull() ?: Exception("null exception in bind method"))
    }
}

infix fun <R> Result<R>.mapError(action: (Throwable) -> Throwable): Result<R> {
    return when {
        // On failure the rewritten throwable is wrapped again, so the result type R stays the
        // same.
        this.isSuccess -> this
        else -> action(exceptionOrNull()!!).asError()
    }
}

fun <R> Result<R>.log(logAction: (String) -> Unit): Result<R> {
    when {
        this.isSuccess -> logAction("Success: ${this.getOrNull()} ")
        else -> logAction("Error: ${this.exceptionOrNull()} ")
    }
    return this
}

fun <T> T.asSuccess(): Result<T> = Result.success(this)
fun <T : Throwable, R> T.asError(): Result<R> = Result.failure(this)
