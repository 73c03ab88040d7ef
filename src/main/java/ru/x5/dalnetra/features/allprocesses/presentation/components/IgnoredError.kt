/*
 * A no-op error handler for callers that must pass one.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

internal object IgnoredError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Nothing
    }
}
