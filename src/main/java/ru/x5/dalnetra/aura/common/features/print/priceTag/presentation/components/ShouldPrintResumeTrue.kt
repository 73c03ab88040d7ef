/*
 * Callback that confirms printing: invoking it resumes the suspended coroutine waiting on this
 * continuation with true.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * Callback для подтверждения печати ценников.
 */
internal class ShouldPrintResumeTrue(
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only one resume is allowed per continuation, so a later call would throw.
        continuation.resume(true)
    }
}
