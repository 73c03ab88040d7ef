/*
 * Maps an optional task and the current selection to bottom bar domain data.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent

/**
 * A null task gives null, so there is no bottom bar data without a task; otherwise selectedIds
 * pass through unchanged.
 */
internal fun LocalInventoryTask?.toBottomBarDomainData(
    selectedIds: Set<String>
): LocalInventoryBottomBarComponent.DomainData? =
    this?.let { task ->
        LocalInventoryBottomBarComponent.DomainData(
            task = task,
            selectedIds = selectedIds
        )
    }
