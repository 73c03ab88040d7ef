/*
 * Returns an Exception receiver unchanged and rethrows any other Throwable, such as an Error.
 */
package ru.x5.dalnetra.features.fivePost.common

internal fun Throwable.asHandledException(): Exception {
    return when (this) {
        is Exception -> this
        else -> throw this
    }
}
