/*
 * Fetches item storage details from the remote API and maps the response into the domain model.
 * Each call builds one request from the three optional identifiers, runs it on the IO dispatcher
 * and returns the mapped result.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.ItemStoragesApi
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.request.ItemStoragesRequest
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.mapper.ItemStoragesResponseMapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesDetails
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.ItemStoragesRepository

internal class ItemStoragesRepositoryImpl(
    private val api: ItemStoragesApi
) : ItemStoragesRepository {

    /**
     * Null arguments go into the request as they are; nothing is caught here, so a failure from
     * the API or the mapper reaches the caller.
     */
    override suspend fun getDetails(
        receiptDocumentNumber: String?,
        palletNumber: String?,
        targetItemStoragePlace: String?
    ): ItemStoragesDetails = withContext(Dispatchers.IO) {
        api
            .getDetails(
                ItemStoragesRequest(
                    targetItemStoragePlace = targetItemStoragePlace,
                    receiptDocumentNumber = receiptDocumentNumber,
                    palletNumber = palletNumber
                )
            )
            .run(ItemStoragesResponseMapper::invoke)
    }

}
