/*
 * Callback that declines printing: invoking it resumes the suspended coroutine waiting on this
 * continuation with false.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * Callback для отмены печати ценников.
 */
internal class ShouldPrintResumeFalse(
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A CancellableContinuation accepts one resume, so a second invoke throws.
        continuation.resume(false)
    }
}
