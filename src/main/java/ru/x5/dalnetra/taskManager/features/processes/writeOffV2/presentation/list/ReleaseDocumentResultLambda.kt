/*
 * Runs the release use case for one document inside a coroutine and wraps the returned string in a
 * Result. Any throwable is logged and returned as a failure unless it signals cancellation of the
 * calling coroutine.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

private class ReleaseDocumentResultLambda(
        private val component: DefaultWriteOffListComponent,
        private val documentId: Long
) : suspend (CoroutineScope) -> Result<String> {

    override suspend fun invoke(scope: CoroutineScope): Result<String> =
            try {
                // Reads the use case from the component at call time and passes the stored
                // document id.
                Result.success(component.releaseWriteOffDocumentUseCase.invoke(documentId))
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrow if the surrounding coroutine itself was cancelled
                if (e is CancellationException) {
                    // ensureActive throws only if this coroutine is itself cancelled, so real
                    // cancellation still propagates. A CancellationException raised while the
                    // coroutine is active falls through and becomes a failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
}
