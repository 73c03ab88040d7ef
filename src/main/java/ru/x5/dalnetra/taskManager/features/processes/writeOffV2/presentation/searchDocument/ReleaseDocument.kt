/*
 * Releases a write-off document through the component's use case, logging any thrown error and
 * turning it into a failed Result.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

private suspend fun CoroutineScope.releaseDocument(
    component: DefaultWriteOffDocumentSearchComponent,
    documentId: Long,
): Result<String> = try {
    Result.success(component.releaseWriteOffDocumentUseCase.invoke(documentId))
} catch (t: Throwable) {
    Logger.e("", t)
    // A cancellation is rethrown when the surrounding scope is cancelled; otherwise it is returned
    // as a failure.
    if (t is CancellationException)
        ensureActive()
    Result.failure(t)
}
