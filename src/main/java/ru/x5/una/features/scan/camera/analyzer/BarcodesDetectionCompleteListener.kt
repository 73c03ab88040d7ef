/*
 * Resumes a coroutine continuation once when an ML Kit barcode Task finishes, turning success,
 * cancellation or error into the matching Result.
 */
package ru.x5.una.features.scan.camera.analyzer

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

internal class BarcodesDetectionCompleteListener(
    private val continuation: Continuation<List<Barcode>>
): OnCompleteListener<List<Barcode>> {

    override fun onComplete(task: Task<List<Barcode>>) {
        if(task.isSuccessful) {
            continuation.resumeWith(Result.success(task.result))
        }
        else if(task.isCanceled) {
            // On the JVM this is the same CancellationException type that Kotlin coroutines treat
            // as cancellation.
            continuation.resumeWith(Result.failure(CancellationException("The task is canceled")))
        }
        else {
            // A task that neither succeeded nor was cancelled and has no exception resumes with an
            // empty list, so the continuation is never left suspended.
            task.exception?.let {
                continuation.resumeWith(Result.failure(it))
            } ?: continuation.resumeWith(Result.success(emptyList()))
        }
    }
}
