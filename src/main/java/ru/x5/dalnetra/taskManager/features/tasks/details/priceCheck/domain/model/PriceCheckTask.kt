package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo

/**
 * Полная модель Проверки цен: общая информация о задаче [TaskInfo], прогресс и позиции.
 */
data class PriceCheckTask(
    val info: TaskInfo = TaskInfo(
        id = "",
        priority = TaskPriority.UNKNOWN,
        state = TaskState.UNKNOWN,
        shortDescription = "",
        departmentName = null,
        taskAssignee = null,
    ),
    val progress: PriceCheckProgress = PriceCheckProgress(),
    val items: List<PriceCheckItem> = emptyList(),
    /**
     * Код причины, по которой enrichment не удался; null, если причины нет.
     */
    val enrichmentFailureReason: String? = null,
)
