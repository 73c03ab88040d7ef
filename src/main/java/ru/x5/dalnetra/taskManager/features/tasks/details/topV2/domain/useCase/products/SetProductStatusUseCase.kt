package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.products

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository

class SetProductStatusUseCase(
    private val topTaskRepository: TopTaskRepository
) {
    /**
     * The ids, status and actual stock go to the repository unchanged, and its
     * result is returned as is.
     */
    suspend operator fun invoke(
        sapId: String,
        taskId: String,
        productId: String,
        status: TopTaskProductStatusShelf,
        actualStock: Float
    ) = topTaskRepository.setProductStatus(
        sapId = sapId,
        taskId = taskId,
        productId = productId,
        status = status,
        actualStock = actualStock
    )
}
