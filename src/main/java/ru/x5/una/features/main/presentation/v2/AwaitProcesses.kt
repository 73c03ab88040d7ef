/*
 * Suspends the caller until loadProcesses finishes, inside the caller's coroutine.
 */
package ru.x5.una.features.main.presentation.v2

internal suspend fun MainV2ViewModel.awaitProcesses() {
    loadProcesses()
}
