/*
 * Supplies the current store id from store info storage.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.repository

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

internal class StoreIdLoader(
    private val storeInfo: StoreInfoStorage,
) {
    suspend operator fun invoke(): Long {
        val info = storeInfo.get()

        // Returns -1 when no store info is stored.
        return info?.id ?: -1L
    }
}
