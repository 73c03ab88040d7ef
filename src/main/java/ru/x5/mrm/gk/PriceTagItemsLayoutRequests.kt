/*
 * Starts one concurrent price-tag layout request per item-id chunk in the receiver scope and
 * returns them unawaited.
 */
package ru.x5.mrm.gk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse

fun CoroutineScope.priceTagItemsLayoutRequests(
    chunkedItemIds: List<List<String>>,
    impl: GKKtorApiImpl,
): List<Deferred<List<PriceLayoutResponse>>> {
    // The output keeps chunk order, so the caller can pair each result with its chunk.
    return chunkedItemIds.map { itemIds ->
        async {
            impl.loadPriceTagItemsLayoutsInternal(itemIds)
        }
    }
}
