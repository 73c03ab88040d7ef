package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Hides the dialog and confirms printing to the waiting coroutine.
internal class ShouldPrintConfirm(
    private val component: DefaultTopTaskV2Component,
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The dialog is hidden before resuming, so the waiting coroutine never continues while it
        // is still shown.
        component.hideDialog()
        continuation.resume(true)
    }
}
