package ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5

interface LossesInterInventoryTS5Repository {
    /**
     * Suspending call for the widget of the current store.
     */
    suspend fun lossesInterInventory(): LossesInterInventoryTS5
}
