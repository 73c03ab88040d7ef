package ru.x5.dalnetra.aura.common.network.fivePost.store

/**
 * Provides the 5Post store number, i.e. the `boNumber` of the store data.
 */
interface FivePostStoreNumberProvider {
    /**
     * Suspending, so implementations may fetch the value remotely before returning.
     */
    suspend fun storeNumber(): String
}
