/*
 * Declares the suspend calls of the local inventory schedule backend: reading categories, reasons
 * and a schedule for a date range, creating inventories, and activating a scheduled one. Every
 * call except getCategories takes a sapCode. The data module binds LocalInventoryScheduleApiImpl
 * to this interface.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.api

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.CategoryResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.CodesRequest
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.InventoryActivationResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryByCategoryIdResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryByReasonIdResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryByReasonRequest
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryScheduleResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.ReasonResponse

interface LocalInventoryScheduleApi {

    suspend fun getCategories(): List<CategoryResponse>

    suspend fun getReasonList(sapCode: String): List<ReasonResponse>

    /**
     * Creates an inventory from a list of codes; the reason-based variant below takes a request
     * body and returns a different response type.
     */
    suspend fun createManualLocalInventory(
        sapCode: String,
        codes: List<CodesRequest>
    ): LocalInventoryByCategoryIdResponse

    suspend fun createManualRemainsLocalInventory(
        sapCode: String,
        body: LocalInventoryByReasonRequest
    ): LocalInventoryByReasonIdResponse

    /**
     * Both bounds are plain strings, so the caller and the implementation must agree on their
     * format.
     */
    suspend fun getLocalInventorySchedule(
        sapCode: String,
        dateFrom: String,
        dateTo: String
    ): List<LocalInventoryScheduleResponse>

    suspend fun activateLocalInventory(sapCode: String, localInventoryScheduleId: String): InventoryActivationResponse
}
