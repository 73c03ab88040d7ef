/*
 * Starts one concurrent price-check request per item-id chunk in the receiver scope and returns
 * them unawaited.
 */
package ru.x5.mrm.gk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

fun CoroutineScope.priceCheckRequests(
    chunkedItemIds: List<List<String>>,
    impl: GKKtorApiImpl,
    expand: String,
): List<Deferred<List<PriceCheckResponse>>> {
    return chunkedItemIds.map { itemIds ->
        async {
            // Every chunk's request gets the same expand value.
            impl.getPriceCheckInternal(itemIds, expand)
        }
    }
}
