/*
 * Suspending contract behind every use case in this package. Each use case calls exactly one of
 * these methods and returns its result unchanged. There are two exceptions: the daily schedule
 * filters the list it gets back, and creation by reason builds its text before the call.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Category
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.LocalInventorySchedule
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Reason

interface LocalInventoryScheduleRepository {

    /**
     * GetDailyScheduleUseCase passes the same date as both ends to ask for a single day.
     */
    suspend fun getSchedules(dateFrom: LocalDate, dateTo: LocalDate): List<LocalInventorySchedule>

    suspend fun activateLocalInventory(inventoryId: String): String

    suspend fun getReasonList(): List<Reason>

    suspend fun getCategories(): List<Category>

    /**
     * The map arrives from CreateLocalInventoryByCategoryUseCase exactly as its caller built it.
     */
    suspend fun createLocalInventoryByCategory(codes: Map<String, Int>): String

    suspend fun createLocalInventoryByReason(reason: String): String
}
