/*
 * Reports each uncaught coroutine exception to the analyzer as a failed detection result, stamped
 * with the current wall-clock time in milliseconds.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.mlkit

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key passed in decides which coroutine context slot this element occupies.
 */
class UnaMLKitBarcodeAnalyzerExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val analyzer: UnaMLKitBarcodeAnalyzer,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        analyzer.onResult(
            UnaMLKitBarcodeAnalyzer.DetectionResult(
                Result.failure(exception),
                System.currentTimeMillis()
            )
        )
    }
}
