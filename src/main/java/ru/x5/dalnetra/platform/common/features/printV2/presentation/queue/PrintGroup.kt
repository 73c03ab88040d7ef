/*
 * Prints one group of price-tag requests and passes the running totals to processNextPrintGroup,
 * which continues with the remaining groups. Printed and zero-price item IDs build up across
 * calls. The latest non-null message is kept, and rejectedPriceTagIds and both callbacks are
 * passed through unchanged.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPriceRequestWithMessage

internal suspend fun DefaultPrintQueueComponent.printGroup(
    group: PrintPriceRequestWithMessage,
    submittedPriceTags: List<PriceTag>,
    nextGroups: List<PrintPriceRequestWithMessage>,
    printedItems: List<String>,
    zeroPriceItems: List<String>,
    lastMessage: String?,
    onComplete: () -> Unit,
    onFailure: (Throwable, List<String>, List<String>, Set<String>) -> Unit,
    rejectedPriceTagIds: Set<String>,
) {
    // The loading flag is set before the request; nothing in this function resets it.
    updateStateBy {
        it.copy(isLoading = true)
    }

    // runCatching also catches CancellationException, which is why the failure handler checks for
    // it.
    val result = runCatching {
        printPriceTagUseCase.printPrice(group.printPrice)
    }.onFailure {
        Logger.e("", it)
        // A cancelled coroutine must not be reported as a print failure
        if (it is CancellationException) {
            // ensureActive throws when this coroutine's job is cancelled, so onFailure is never
            // reached. A CancellationException thrown while the job is still active is treated as
            // an ordinary failure.
            coroutineContext.ensureActive()
        }
    }

    // Groups returned by the response go after the pending ones. With nextGroups [B] and returned
    // groups [C], the remaining groups are [B, C]. A null response message keeps lastMessage.
    result.onSuccess { response ->
        processNextPrintGroup(
            submittedPriceTags = submittedPriceTags,
            remainingGroups = nextGroups + response.groupPrintPrice.orEmpty(),
            printedItems = printedItems + response.printedItems,
            zeroPriceItems = zeroPriceItems + response.zeroPriceItems,
            lastMessage = response.message ?: lastMessage,
            onComplete = onComplete,
            onFailure = onFailure,
            rejectedPriceTagIds = rejectedPriceTagIds
        )
    }
    // onFailure receives the totals as they stood before this group, because the failed group
    // added nothing.
    result.onFailure {
        onFailure(it, printedItems, zeroPriceItems, rejectedPriceTagIds)
    }
}
