/*
 * Wraps a component and a suspended Boolean continuation into a callback that hides the dialog and
 * resumes the waiting coroutine with false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

internal class DialogDismissAction(
    private val component: DefaultTopTaskV2Component,
    continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    private val continuation: CancellableContinuation<Boolean> = continuation

    override fun invoke() {
        dismiss()
    }

    /**
     * Hides the dialog before resuming; a second call would resume the same continuation again,
     * which throws.
     */
    fun dismiss() {
        component.hideDialog()
        continuation.resume(false)
    }
}
