/*
 * Holds a bakery task and its commercial network together as one immutable value, compared by both
 * fields.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask

internal data class BakeryTaskData(
    val task: BakeryTask,
    val commercialNetwork: CommercialNetwork,
)
