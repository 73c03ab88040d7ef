/*
 * Exposes the guard's tryAcquire as a () -> Boolean function value and returns the guard's answer
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

/** Пытается захватить [ScanProcessingGuard]; см. [ScanProcessingGuard.tryAcquire]. */
internal class ScanGuardTryAcquire(
    private val guard: ScanProcessingGuard,
) : () -> Boolean {

    override fun invoke(): Boolean =
        guard.tryAcquire()
}
