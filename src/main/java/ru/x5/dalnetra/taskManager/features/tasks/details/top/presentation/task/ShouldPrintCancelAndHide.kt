/*
 * Cancel callback that closes the dialog and then answers the suspended confirmation with false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class ShouldPrintCancelAndHide(
    private val component: DefaultTopTaskComponent,
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Runs first, so the dialog closes even when the continuation is no longer active.
        component.hideDialog()
        if (continuation.isActive) continuation.resume(false)
    }
}
