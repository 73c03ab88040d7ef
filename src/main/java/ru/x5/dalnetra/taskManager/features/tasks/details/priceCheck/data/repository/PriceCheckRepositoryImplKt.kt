@file:JvmName("PriceCheckRepositoryImplKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemEnrichment
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask

// Each item takes the first enrichment whose PLU or item ids contain the item's PLU.
internal fun PriceCheckTask.withEnrichment(
    enrichmentItems: List<PriceCheckItemEnrichment>,
): PriceCheckTask {
    return copy(
        items = items.map {
            // An item with no match gets null, replacing any enrichment it had. When several
            // entries match, list order decides.
            it.copy(
                enrichment = enrichmentItems.firstOrNull { item ->
                    item.plu == it.plu || it.plu in item.itemIds
                },
            )
        },
    )
}
