/*
 * Fetches a local inventory task from the server and decides whether to overwrite the cached copy
 * or merge server changes into it. The server copy and the cached copy are both loaded before any
 * decision, so every call costs one network fetch. The server copy replaces the cache when a
 * replace is forced, when no cached task exists, when the task is NEW, when its substatus is
 * neither COUNT nor RECOUNT, or when the current user is not the assignee. Otherwise the union use
 * case combines both copies and its result is returned.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.LoadFromCacheLocalInventoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.ReplaceLocalInventoryTaskUseCase

internal class LiTaskFetchAndReplaceUseCase(
    private val fetchLocalInventoryTaskUseCase: FetchLocalInventoryTaskUseCase,
    private val loadFromCacheLocalInventoryTaskUseCase: LoadFromCacheLocalInventoryTaskUseCase,
    private val replaceLocalInventoryTaskUseCase: ReplaceLocalInventoryTaskUseCase,
    private val unionAndSaveLocalInventoryTaskRemoteChangesUseCase: UnionAndSaveLocalInventoryTaskRemoteChangesUseCase,
    private val userInfo: UserInfoFlowStorage,
) {

    suspend operator fun invoke(taskId: String, forceReplace: Boolean): LocalInventoryTask {
        // The server fetch comes first, so if it throws, the cache is never read and nothing is
        // written.
        val localInventoryTaskRemote = fetchLocalInventoryTaskUseCase.invoke(taskId = taskId)
        val localInventoryTaskFromDb = loadFromCacheLocalInventoryTaskUseCase.invoke(taskId = taskId)

        // Example: a cached task whose server copy is in progress with substatus COUNT gives false
        // here, so it can reach the merge path; the same task with substatus other than COUNT or
        // RECOUNT gives true.
        val useRemoteTask = localInventoryTaskFromDb == null
                || localInventoryTaskRemote.state == TaskState.NEW
                || (localInventoryTaskRemote.substatus != LocalInventoryTaskSubstatus.COUNT
                && localInventoryTaskRemote.substatus != LocalInventoryTaskSubstatus.RECOUNT)

        // When the task has no assignee and no user info is stored, both ids are null and compare
        // equal, so the user counts as the assignee.
        val isUserNotAssignee = localInventoryTaskRemote.taskAssignee?.id != userInfo.getOrNull()?.id
        if (forceReplace || useRemoteTask || isUserNotAssignee) {
            replaceLocalInventoryTaskUseCase.invoke(localInventoryTask = localInventoryTaskRemote)
            return localInventoryTaskRemote
        }
        // если таска в продолжении то нужно проверить изменение продуктов, они возможно изменились на стороне БО, но не в клиенте
        return unionAndSaveLocalInventoryTaskRemoteChangesUseCase.invoke(
            localInventoryTaskFromDb = localInventoryTaskFromDb,
            localInventoryTaskRemote = localInventoryTaskRemote
        )
    }
}
