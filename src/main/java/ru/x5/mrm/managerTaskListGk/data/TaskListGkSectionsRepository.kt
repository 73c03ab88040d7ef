/*
 * Rebuilds the local GK task table from the server on the IO dispatcher. It fetches active tasks
 * and, if enabled, archived tasks, then maps both to entities and replaces the table contents. The
 * retail config decides whether tasks of unknown type are dropped.
 */
package ru.x5.mrm.managerTaskListGk.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ManagerTaskListGkConfig
import ru.x5.mrm.database.dao.TaskGkDao
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.managerTaskListGk.data.model.ManagerGkTaskType

/**
 * The archive request asks for at most this many tasks.
 */
private const val ARCHIVE_TASK_LIMIT = 20

class TaskListGkSectionsRepository(
    private val dao: TaskGkDao,
    private val gkAuthApi: GkAuthApi,
    private val retailConfigProvider: RetailConfigProvider
) {
    suspend fun load(isArchiveListEnable: Boolean): Unit = withContext(Dispatchers.IO) {
        val isVisibleAllTask = retailConfigProvider.getConfig(ManagerTaskListGkConfig::class).isVisibleAllTask
        // Unknown task types are dropped only when not all tasks are shown
        val activeTasks = if (!isVisibleAllTask) {
            // Passes null explicitly, while the show-all branch relies on the parameter's default.
            gkAuthApi.getActiveTask(null)
                .tasks.filter { ManagerGkTaskType.of(it.type) != ManagerGkTaskType.UNKNOWN }
        } else {
            gkAuthApi.getActiveTask().tasks
        }
        val activeTaskEntities = TaskEntitiesMapper.invoke(isActive = true, responses = activeTasks)
        // When the archive is disabled, no archive request is made and only active tasks are
        // stored.
        val archiveTaskEntities = if (!isArchiveListEnable) {
            emptyList()
        } else {
            val archiveResponse = gkAuthApi.getArchiveTask(ARCHIVE_TASK_LIMIT)
            val archiveTasks = if (!isVisibleAllTask) {
                archiveResponse.tasks.filter { ManagerGkTaskType.of(it.type) != ManagerGkTaskType.UNKNOWN }
            } else {
                archiveResponse.tasks
            }
            TaskEntitiesMapper.invoke(isActive = false, responses = archiveTasks)
        }

        // The table is cleared only after both fetches and mappings have finished, so a failed
        // request or date parse throws before stored data is touched.
        dao.nukeTable()
        dao.insertAll(activeTaskEntities + archiveTaskEntities)
    }
}
