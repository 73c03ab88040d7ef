/*
 * Declares a suspending lookup of ItemStoragesDetails keyed by an optional receipt document
 * number, pallet number and target storage place.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesDetails

interface ItemStoragesRepository {

    suspend fun getDetails(
        receiptDocumentNumber: String?,
        palletNumber: String?,
        targetItemStoragePlace: String?,
    ): ItemStoragesDetails
}
