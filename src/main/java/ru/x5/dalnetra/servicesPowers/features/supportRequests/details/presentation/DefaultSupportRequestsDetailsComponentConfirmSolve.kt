/*
 * Solves the request identified by supportRequestId through SolveExplTicketUseCase and turns the
 * outcome into a Result. Any thrown error is logged and shown through showErrorDialog. Success
 * posts InvalidateData.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.dalnetra.servicesPowers.features.exploitation.domain.usecase.SolveExplTicketUseCase

private suspend fun DefaultSupportRequestsDetailsComponent.confirmSolve(solveExplTicketUseCase: SolveExplTicketUseCase) {
    val result = try {
        solveExplTicketUseCase(supportRequestId)
        Result.success(Unit)
    } catch (e: Throwable) {
        Logger.e("", e)
        // Rethrows if the coroutine itself was cancelled
        if (e is CancellationException) {
            // If the job is still active, ensureActive returns and the cancellation falls through
            // to Result.failure like any other error.
            coroutineContext.ensureActive()
        }
        Result.failure(e)
    }
    result.onFailure {
        showErrorDialog(it)
    }.onSuccess {
        // This is skipped whenever the use case threw, so a failed solve never posts the intent.
        postIntent(SupportRequestsDetailsComponent.Intent.InvalidateData)
    }
}
