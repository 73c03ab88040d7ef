/*
 * Has the same behaviour as ShouldPrintResumeFalse: invoking it resumes the waiting coroutine with
 * false, under a separate type.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class ShouldPrintResumeFalseAlt(
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Invoking it twice throws, because a continuation resumes once.
        continuation.resume(false)
    }
}
