/*
 * Dialog callback that resumes a suspended confirmation coroutine with false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class ShouldPrintCancelAction(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Skips a continuation that is no longer active, such as one already resumed, which would
        // throw if resumed again.
        if (continuation.isActive) continuation.resume(false)
    }
}
