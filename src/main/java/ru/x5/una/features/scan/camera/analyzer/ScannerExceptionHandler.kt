/*
 * Turns an uncaught coroutine failure into a failed DetectionResult and hands it to the analyzer's
 * result flow without suspending. As a context element keyed by CoroutineExceptionHandler, it
 * replaces any other handler in a context it is added to.
 */
package ru.x5.una.features.scan.camera.analyzer

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/** Publishes uncaught coroutine failures of the analyzer as failed detection results. */
internal class ScannerExceptionHandler(
    private val analyzer: UnaMlKitBarcodeScannerAnalyzer,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val result = Result.failure<Nothing>(exception)
        // Wall-clock milliseconds are used because no camera frame, and so no image timestamp, is
        // tied to the failure.
        val emissionTime = System.currentTimeMillis()
        // tryEmit is used because handleException cannot suspend; whether the value was accepted
        // is not checked.
        analyzer._result.tryEmit(
            UnaMlKitBarcodeScannerAnalyzer.DetectionResult(
                result,
                emissionTime
            )
        )
    }
}
