/*
 * Starts one concurrent planogram request per item-id chunk in the receiver scope, without
 * awaiting any of them.
 */
package ru.x5.mrm.gk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.x5.mrm.gk.model.planogram.ItemPlanogramResponse

fun CoroutineScope.planogramRequests(
    chunkedItemIds: List<List<String>>,
    impl: GKKtorApiImpl,
): List<Deferred<List<ItemPlanogramResponse>>> {
    // The returned deferreds keep chunk order, and an empty chunk list gives an empty list.
    return chunkedItemIds.map { itemIds ->
        async {
            impl.getPlanogramsInternal(itemIds)
        }
    }
}
