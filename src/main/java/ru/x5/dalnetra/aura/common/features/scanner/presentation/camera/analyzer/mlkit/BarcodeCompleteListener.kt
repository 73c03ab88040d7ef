/*
 * Adapts an ML Kit barcode Task to a suspended coroutine by resuming the given continuation once
 * it completes, with the barcodes, an empty list or an exception.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.mlkit

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class BarcodeCompleteListener(
    private val continuation: CancellableContinuation<List<Barcode>>
) : OnCompleteListener<List<Barcode>> {
    override fun onComplete(task: Task<List<Barcode>>) =
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else if (task.isCanceled) {
            continuation.resumeWithException(CancellationException("The task is canceled"))
        } else if (task.exception == null) {
            // A failed task with no exception counts as no barcodes found.
            continuation.resume(emptyList())
        } else {
            continuation.resumeWithException(task.exception!!)
        }
}
