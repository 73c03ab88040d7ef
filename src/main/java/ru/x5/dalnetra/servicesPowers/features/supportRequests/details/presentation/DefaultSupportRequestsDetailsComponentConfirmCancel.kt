/*
 * Cancels the request identified by supportRequestId through CancelExplTicketUseCase and wraps the
 * outcome in a Result. A failure is logged and then passed to showErrorDialog. A success posts the
 * InvalidateData intent to the component.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.dalnetra.servicesPowers.features.exploitation.domain.usecase.CancelExplTicketUseCase

private suspend fun DefaultSupportRequestsDetailsComponent.confirmCancel(cancelExplTicketUseCase: CancelExplTicketUseCase) {
    val result = try {
        cancelExplTicketUseCase(supportRequestId)
        Result.success(Unit)
    } catch (e: Throwable) {
        Logger.e("", e)
        // Rethrows if the coroutine itself was cancelled
        if (e is CancellationException) {
            // ensureActive throws only when this coroutine's own job is cancelled. A
            // CancellationException from the use case while the coroutine is still active becomes
            // an ordinary failure.
            coroutineContext.ensureActive()
        }
        Result.failure(e)
    }
    result.onFailure {
        showErrorDialog(it)
    }.onSuccess {
        // This runs only after the use case returned without throwing.
        postIntent(SupportRequestsDetailsComponent.Intent.InvalidateData)
    }
}
