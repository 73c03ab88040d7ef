/*
 * Implements the local inventory schedule repository by turning domain calls into API requests run
 * on Dispatchers.IO, then mapping the responses to domain models or returning one string field
 * from them. All methods except getCategories first read the store's SAP code from
 * StoreInfoStorage and send it as the store argument. When no store info is stored, an empty code
 * is sent rather than failing early.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.api.LocalInventoryScheduleApiImpl
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.mapper.LocalInventoryScheduleMapper
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.mapper.toDomain
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.mapper.toReason
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.CodesRequest
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryByReasonRequest
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Category
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.LocalInventorySchedule
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Reason
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository.LocalInventoryScheduleRepository

internal class LocalInventoryScheduleRepositoryImpl(
    private val api: LocalInventoryScheduleApiImpl,
    private val storeInfoStorage: StoreInfoStorage
) : LocalInventoryScheduleRepository {

    override suspend fun getSchedules(
        dateFrom: LocalDate,
        dateTo: LocalDate
    ): List<LocalInventorySchedule> {
        // The SAP code and both ISO date strings are prepared before switching to IO, so only the
        // network call and the per-item mapping run on the IO dispatcher.
        val storeCode = storeInfoStorage.get()?.sapCode.orEmpty()
        val dateFromParsed = dateFrom.format(LocalDateTimeFormat.dateISO)
        val dateToParsed = dateTo.format(LocalDateTimeFormat.dateISO)

        return withContext(Dispatchers.IO) {
            api.getLocalInventorySchedule(storeCode, dateFromParsed, dateToParsed)
                .map(LocalInventoryScheduleMapper::invoke)
        }
    }

    /**
     * Returns the response's correlationId, not the activated inventory's id.
     */
    override suspend fun activateLocalInventory(inventoryId: String): String {
        val storeCode = storeInfoStorage.get()?.sapCode.orEmpty()

        return withContext(Dispatchers.IO) {
            api.activateLocalInventory(storeCode, inventoryId)
        }.correlationId
    }

    override suspend fun getCategories(): List<Category> {
        return withContext(Dispatchers.IO) {
            api.getCategories()
        }.map { it.toDomain() }
    }

    /**
     * Each map entry becomes one CodesRequest of key and value. Map keys are unique, so no code is
     * sent twice, and an empty map sends an empty list. Returns the created inventory's id, unlike
     * createLocalInventoryByReason, which returns a correlationId.
     */
    override suspend fun createLocalInventoryByCategory(codes: Map<String, Int>): String {
        val storeCode = storeInfoStorage.get()?.sapCode.orEmpty()

        return withContext(Dispatchers.IO) {
            api.createManualLocalInventory(
                storeCode,
                codes.map { mapEntry -> CodesRequest(mapEntry.key, mapEntry.value) })
        }.id
    }

    /**
     * The reason string is wrapped unchanged in the request body.
     */
    override suspend fun createLocalInventoryByReason(reason: String): String {
        val storeCode = storeInfoStorage.get()?.sapCode.orEmpty()

        return withContext(Dispatchers.IO) {
            api.createManualRemainsLocalInventory(
                storeCode,
                LocalInventoryByReasonRequest(reason)
            )
        }.correlationId
    }

    /**
     * Reasons are fetched for the current store and converted with toReason after leaving the IO
     * context.
     */
    override suspend fun getReasonList(): List<Reason> {
        val storeCode = storeInfoStorage.get()?.sapCode.orEmpty()

        return withContext(Dispatchers.IO) {
            api.getReasonList(storeCode)
        }.map { it.toReason() }
    }
}
