/*
 * Assembles a local inventory task for one task id from three sources: the common task info, the
 * local inventory specific info, and product info for the PLUs of the specific products. The
 * common info request starts first and runs while the other two run one after the other, and the
 * builder combines all three results.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.taskManager.features.products.common.domain.useCase.FetchProductInfoAuraTasksUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.repository.TasksRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper.localInventoryTaskBuilder
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask

class FetchLocalInventoryTaskUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
    private val tasksRepository: TasksRepository,
    private val fetchProductInfoAuraTasksUseCase: FetchProductInfoAuraTasksUseCase,
) {
    /**
     * Inside coroutineScope a failure in any fetch cancels the others and is rethrown from invoke.
     */
    suspend operator fun invoke(taskId: String): LocalInventoryTask = coroutineScope {
        val commonTaskInfoAsync = async {
            tasksRepository.getTaskInfo(taskId)
        }
        // This is awaited at once because the product lookup needs its PLU list.
        val localInventoryTaskSpecific = async {
            localInventoryRepository.fetchSpecificTaskInfo(taskId)
        }.await()
        val productInfoList = async {
            val localInventorySpecificProductPLUList = localInventoryTaskSpecific.localInventorySpecificProducts.map { it.plu }
            // With no specific products, the product use case is not called and the task is built
            // with an empty product list.
            if (localInventorySpecificProductPLUList.isNotEmpty()) {
                fetchProductInfoAuraTasksUseCase(localInventorySpecificProductPLUList)
            } else emptyList()
        }.await()

        // This is awaited last, so the common info request overlaps both sequential fetches before
        // the builder needs it.
        val commonTaskInfo = commonTaskInfoAsync.await()

        localInventoryTaskBuilder(commonTaskInfo, localInventoryTaskSpecific, productInfoList)
    }
}
