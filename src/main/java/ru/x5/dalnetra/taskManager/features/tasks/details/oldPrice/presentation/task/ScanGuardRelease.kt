/*
 * Wraps the guard's release as a plain () -> Unit, so callers can keep it as a function value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

/** Снимает захват [ScanProcessingGuard]. */
internal class ScanGuardRelease(
    private val guard: ScanProcessingGuard,
) : () -> Unit {

    override fun invoke() {
        guard.release()
    }
}
