/*
 * Runs the QR share on Dispatchers.Default and turns any failure into logging plus an error
 * report, rather than letting it reach the caller. Only a cancellation of the calling coroutine
 * escapes; success is logged with the shared link.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.model.UiReferralLink

internal suspend fun DefaultReferralDetailsComponent.runShareClick(
    scope: CoroutineScope,
    click: ReferralDetailsComponent.Intent.ShareClick,
    link: UiReferralLink,
) {
    // runCatching also catches CancellationException, which is why onFailure has to re-check
    // cancellation explicitly.
    val result = runCatching {
        withContext(Dispatchers.Default) {
            shareQrCode(
                click = click,
            )
        }
    }.onFailure { e ->
        Logger.e(messageString = "", throwable = e)
        // rethrow if the calling coroutine itself has been cancelled
        if (e is CancellationException) {
            // When ensureActive throws, it leaves this function before any of the logging and
            // reporting below. A cancellation that came only from the inner work falls through and
            // is reported like any other failure.
            currentCoroutineContext().ensureActive()
        }
    }
    if (result.isSuccess) {
        // The cast requires link to be UiReferralLink.Exist; any other variant throws
        // ClassCastException here.
        logger.d { "Successfully shared QR-code ${(link as UiReferralLink.Exist).link}" }
    }
    result.exceptionOrNull()?.let { e ->
        logger.e(e) { "Error while sharing QR-code" }
        // The report is launched in the caller's scope, so this function returns without waiting
        // for sendError.
        scope.launch {
            sendShareClickError(e)
        }
    }
}
