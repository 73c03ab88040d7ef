/*
 * Cancel action for a coroutine suspended on a Boolean print decision.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Declines printing for the waiting coroutine.
internal class ShouldPrintCancel(
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Unlike the confirm action, this leaves the dialog as it is. A second resume of the same
        // continuation throws IllegalStateException.
        continuation.resume(false)
    }
}
