package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.mlkit

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * A listener to be called back when a [Task] is complete.
 *
 * The [onComplete] callback is triggered after [UnaMLKitBarcodeAnalyzer.detectBarcodesFromBitmap] starts the detection task.
 *
 * @param continuation the parent [CancellableContinuation] of this listener
 */
internal class DetectBarcodesFromBitmapListener<TResult>(
    private val continuation: CancellableContinuation<List<Barcode>>
) : OnCompleteListener<List<Barcode>> {

    /**
     * Executes when [Task] completed.
     *
     * @param task the completed detection Task
     */
    override fun onComplete(task: Task<List<Barcode>>) {
        // A canceled task is never successful, so result is read only after a real success.
        if (task.isSuccessful) {
            // If we survived until here, it means the task did NOT get canceled.
            continuation.resume(task.result)
        } else {
            if (task.isCanceled) {
                // Cancellation is mapped to a CancellationException, the type coroutines treat as
                // cancellation rather than as an ordinary failure.
                continuation.resumeWithException(CancellationException("The task is canceled"))
            } else {
                val ex = task.exception
                // A task that failed without an exception counts as no barcodes found.
                if (ex == null) {
                    continuation.resume(emptyList())
                } else {
                    continuation.resumeWithException(ex)
                }
            }
        }
    }
}
