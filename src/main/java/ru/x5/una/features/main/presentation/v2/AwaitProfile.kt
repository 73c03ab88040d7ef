/*
 * Suspends the caller until loadProfile finishes, inside the caller's coroutine.
 */
package ru.x5.una.features.main.presentation.v2

internal suspend fun MainV2ViewModel.awaitProfile() {
    loadProfile()
}
