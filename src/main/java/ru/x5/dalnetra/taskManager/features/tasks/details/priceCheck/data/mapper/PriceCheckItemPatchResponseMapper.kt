package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper.toTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckItemPatchResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusResult

/**
 * Преобразует успешный ответ на изменение статуса товара в transport-result.
 */
internal fun PriceCheckItemPatchResponse.toAppliedStatusResult(): PriceCheckItemStatusResult.Applied =
    PriceCheckItemStatusResult.Applied(
        itemId = item.id,
        itemStatus = item.status.toPriceCheckItemStatus(),
        taskState = TaskState.fromString(state),
        assignee = assignee?.toTaskAssignee(),
        progress = progress.toPriceCheckProgress(),
    )
