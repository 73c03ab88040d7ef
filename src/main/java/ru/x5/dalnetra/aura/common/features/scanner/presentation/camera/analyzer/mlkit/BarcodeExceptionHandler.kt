/*
 * Coroutine exception handler that turns any uncaught failure in a coroutine carrying it into a
 * failed detection result, stamped with the current wall-clock millis, and passes it to the
 * analyzer's onResult.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.mlkit

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class BarcodeExceptionHandler(
    private val analyzer: HaloMLKitBarcodeAnalyzer
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        analyzer.onResult(HaloMLKitBarcodeAnalyzer.DetectionResult(Result.failure(exception), System.currentTimeMillis()))
    }
}
