/*
 * Waits for a local inventory task to finish its difference calculation, then assembles the full
 * task. It polls the specific task info every five seconds for up to two minutes. Once the
 * substatus leaves CHECK_DIFF_CALC, it loads common task info and product info concurrently and
 * merges them with the polled result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.checkDiffCalc

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

import ru.x5.dalnetra.taskManager.features.products.common.domain.useCase.FetchProductInfoAuraTasksUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.repository.TasksRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper.localInventoryTaskBuilder
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSpecific
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus

/**
 * Overall polling limit in milliseconds; with the 5000 ms pause this allows roughly 24 polls
 * before giving up.
 */
private const val TIMEOUT = 120000L

private const val DELAY_BETWEEN_RESPONSES = 5000L

class LiTaskOnCheckDiffCalcUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
    private val tasksRepository: TasksRepository,
    private val fetchProductInfoAuraTasksUseCase: FetchProductInfoAuraTasksUseCase,
) {
    /**
     * Returns null on timeout or when the polled value is not a LocalInventoryTaskSpecific,
     * because the as? cast turns anything else into null.
     */
    suspend operator fun invoke(taskId: String): LocalInventoryTask? {
        // Poll the task until it leaves CHECK_DIFF_CALC or the timeout expires
        val result = withTimeoutOrNull(TIMEOUT) {
            while (isActive) {
                val taskInfo = localInventoryRepository.fetchSpecificTaskInfo(taskId)
                if (taskInfo.substatus != LocalInventoryTaskSubstatus.CHECK_DIFF_CALC) {
                    // Leaves the whole timeout block with the first info whose substatus differs,
                    // skipping any further delay.
                    return@withTimeoutOrNull taskInfo
                } else {
                    delay(DELAY_BETWEEN_RESPONSES)
                }
            }
        } as? LocalInventoryTaskSpecific

        if (result == null) return null
        return coroutineScope {
            // Started before the product request so both calls overlap; it is awaited only when
            // the builder runs.
            val commonTaskInfo = async { tasksRepository.getTaskInfo(taskId) }
            val productInfoList = async {
                val plu = result.localInventorySpecificProducts.map { it.plu }
                // Skips the product request when the task has no products, yielding an empty list
                // instead.
                if (plu.isNotEmpty()) {
                    fetchProductInfoAuraTasksUseCase(plu)
                } else {
                    listOf()
                }
            }.await()

            localInventoryTaskBuilder(
                commonTaskInfo.await(),
                result,
                productInfoList
            )
        }
    }
}
