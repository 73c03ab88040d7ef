/*
 * Confirm callback that closes the dialog and then resumes the suspended confirmation with true.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class ShouldPrintOkAndHide(
    private val component: DefaultTopTaskComponent,
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        component.hideDialog()
        // The isActive guard stops a second tap or an earlier cancel from resuming the
        // continuation twice.
        if (continuation.isActive) continuation.resume(true)
    }
}
