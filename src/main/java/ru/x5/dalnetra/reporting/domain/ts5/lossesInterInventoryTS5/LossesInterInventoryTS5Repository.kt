package ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5

interface LossesInterInventoryTS5Repository {
    /**
     * Suspending call; callers must handle a null result.
     */
    suspend fun lossesInterInventory(): LossesInterInventoryTS5?
}
