/*
 * Exposes the repository's losses-between-inventories call as a callable use case, without mapping
 * or caching.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5

class LoadLossesInterInventoryTS5UseCase(private val lossesInterInventoryRepository: LossesInterInventoryTS5Repository) {
    /**
     * Returns the repository value as is.
     */
    suspend operator fun invoke(): LossesInterInventoryTS5 {
        // Repository failures propagate to the caller unchanged.
        return lossesInterInventoryRepository.lossesInterInventory()

    }
}
