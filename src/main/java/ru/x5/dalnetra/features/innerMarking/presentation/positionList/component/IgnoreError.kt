/*
 * Provides a shared error handler that drops every throwable it receives.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

internal object IgnoreError : (Throwable) -> Unit {

    // Errors are intentionally ignored.
    override fun invoke(it: Throwable) {
    }
}
