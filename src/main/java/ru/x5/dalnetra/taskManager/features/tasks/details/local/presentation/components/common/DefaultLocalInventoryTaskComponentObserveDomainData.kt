/*
 * Converts a domain-data snapshot into screen state: builds filtered content, pushes task info to
 * the child component, caches origin type and substatus, then updates state on the main
 * dispatcher.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

private suspend fun DefaultLocalInventoryTaskComponent.observeDomainData(
    domainData: LocalInventoryTaskDomainData,
) {
    // A snapshot without a task is ignored entirely; nothing is built or updated.
    val localInventoryTask = domainData.localInventoryTask ?: return
    val uiSortMode = domainData.uiSortMode

    val uiModelDataState = buildLocalInventoryContentState(
        task = localInventoryTask,
        allowedProductIds = domainData.selectedProductIds,
        productStatusFilter = domainData.productStatusFilter,
        detailedFilter = domainData.detailedFilter
    )

    val taskInfoExtraDataState = uiModelDataState.uiLocalInventoryTaskExtraInfo.asSuccessState()

    // Content is built even when the component's task flow still holds null, but then no event,
    // field or state change follows.
    if (localInventoryTaskFlow.value == null) return

    taskInfoComponent.sendIncomingEvent(
        TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(
            domainData.localInventoryTask.toTaskInfo()
        )
    )

    // Also kept as component fields outside the UI state.
    originTypeLITask = domainData.localInventoryTask.originTypeLITask
    substatus = domainData.localInventoryTask.substatus

    // State mutation runs on the main dispatcher; the building above ran on the caller's context.
    withContext(Dispatchers.Main) {
        updateStateBy {
            copy(
                originTypeLITask = localInventoryTask.originTypeLITask,
                userSettingsDomainState = domainData.productStatusFilter,
                sortModeDomainState = uiSortMode,
                detailedFilterDomainState = domainData.detailedFilter,
                uiInfoDataState = taskInfoExtraDataState,
                uiModelDataState = uiModelDataState.asSuccessState(),
            )
        }
    }
}
