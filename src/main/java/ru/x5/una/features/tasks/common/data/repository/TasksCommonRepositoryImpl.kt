/*
 * Builds the list of task groups for the tasks feature and fills in counters fetched over HTTP.
 * getAllTaskGroups turns every TaskGroupType into a TaskGroup with a title from string resources
 * and the task types the group covers. getAvailableTaskGroups keeps only the groups the user's
 * permissions allow. getAvailableTaskGroupsWithCounters then makes one call to the main counters
 * endpoint and attaches per-group numbers, reading one group from a second client instead. The
 * other methods fetch the administration counters, one page of tasks mapped through TaskMapper,
 * and the worker's total task count, with no state kept between calls.
 */
package ru.x5.una.features.tasks.common.data.repository

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.tasks.common.data.R
import ru.x5.una.features.tasks.common.data.api.model.GkActiveTaskCountResponse
import ru.x5.una.features.tasks.common.data.api.model.MainCountersResponse
import ru.x5.una.features.tasks.common.data.api.model.MainTasksCountersResponse
import ru.x5.una.features.tasks.common.data.api.model.PersonalTasksCountersResponse
import ru.x5.una.features.tasks.common.data.api.model.TasksResponse
import ru.x5.una.features.tasks.common.data.mapper.TaskMapper
import ru.x5.una.features.tasks.common.domain.model.AdministrationTasksCounters
import ru.x5.una.features.tasks.common.domain.model.Task
import ru.x5.una.features.tasks.common.domain.model.TaskGroup
import ru.x5.una.features.tasks.common.domain.model.TaskGroupCounters
import ru.x5.una.features.tasks.common.domain.model.TaskGroupType
import ru.x5.una.features.tasks.common.domain.model.TaskType
import ru.x5.una.features.tasks.common.domain.model.TasksOrder
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.main.MainUserPermissionType

/**
 * Two HttpClient instances are injected: the backend client serves every endpoint except the
 * active-task count for MANAGER_TASKS_GK, which goes through the gk client.
 */
class TasksCommonRepositoryImpl(
    private val context: Context,
    private val userPermissionProvider: UserPermissionProvider,
    private val backendHttpPrivateApiClient: HttpClient,
    private val gkHttpPrivateApiClient: HttpClient,
) : TasksCommonRepository {

    /**
     * Produces one group per TaskGroupType entry, in enum order, with counters left null. Both
     * when expressions cover every enum entry, so a new entry will not compile until it has both a
     * title and a list of task types here.
     */
    override suspend fun getAllTaskGroups(): List<TaskGroup> {
        return withContext(Dispatchers.IO) {
            TaskGroupType.entries.map {
                val title = when (it) {
                    TaskGroupType.ALL -> context.getString(R.string.features_tasks_common__group_all_title)
                    TaskGroupType.ADMINISTRATION -> context.getString(R.string.features_tasks_common__group_administration_title)
                    TaskGroupType.UPDATE_PRICE_TAG -> context.getString(R.string.features_tasks_common__group_update_price_tag_title)
                    TaskGroupType.EXPIRATION_DATES -> context.getString(R.string.features_tasks_common__group_expiration_dates_title)
                    TaskGroupType.AVAILABILITY -> context.getString(R.string.features_tasks_common__group_availability_title)
                    TaskGroupType.OTHER -> context.getString(R.string.features_tasks_common__group_other_title)
                    TaskGroupType.STAFF -> context.getString(R.string.features_tasks_common__group_staff_title)
                    TaskGroupType.DTO -> context.getString(R.string.features_tasks_common__group_dto_title)
                    TaskGroupType.PLANOGRAMS -> context.getString(R.string.features_tasks_common__group_planograms_title)
                    TaskGroupType.ALERTS -> context.getString(R.string.features_tasks_common__group_alerts_title)
                    TaskGroupType.MANAGER_TASKS_GK -> context.getString(R.string.features_tasks_common__group_task_manager_gk_title)
                    TaskGroupType.PLANNED -> context.getString(R.string.features_tasks_common__group_planned_title)
                }

                val taskTypes = when (it) {
                    // ALL takes every TaskType, so a new TaskType joins ALL automatically but
                    // joins no other group until it is listed below.
                    TaskGroupType.ALL -> TaskType.entries.toList()

                    TaskGroupType.PLANNED -> listOf(TaskType.REGULAR)
                    TaskGroupType.ADMINISTRATION -> listOf(TaskType.CO_TASK, TaskType.POLL_TASK)
                    TaskGroupType.UPDATE_PRICE_TAG -> listOf(TaskType.TAG_UPDATE)
                    TaskGroupType.EXPIRATION_DATES -> listOf(TaskType.CHECK_EXPIRATION)
                    TaskGroupType.AVAILABILITY -> listOf(TaskType.CHECK_SHELF)
                    TaskGroupType.OTHER -> listOf(TaskType.MANUAL_TASK)
                    TaskGroupType.STAFF -> listOf(TaskType.STAFF)
                    TaskGroupType.DTO -> listOf(TaskType.DTO_TASK)
                    TaskGroupType.PLANOGRAMS -> listOf(TaskType.NEW_PLANOGRAM)
                    TaskGroupType.ALERTS -> listOf(TaskType.SIMPLE_TASK)

                    // This group has no TaskType; its count comes only from the gk request in
                    // getAvailableTaskGroupsWithCounters.
                    TaskGroupType.MANAGER_TASKS_GK -> listOf()
                }

                TaskGroup(
                    type = it,
                    name = title,
                    taskTypes = taskTypes,
                    counters = null,
                )
            }
        }
    }

    /**
     * Keeps a group only when its matching MainUserPermissionType is granted, in the same order as
     * getAllTaskGroups. A user with none of these permissions gets an empty list.
     */
    override suspend fun getAvailableTaskGroups(): List<TaskGroup> {
        return withContext(Dispatchers.IO) {
            getAllTaskGroups().filter {
                when (it.type) {
                    TaskGroupType.ALL -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ALL_TASKS)
                    TaskGroupType.PLANNED -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_PLAN)
                    TaskGroupType.ADMINISTRATION -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_ADMINISTRATION)
                    TaskGroupType.UPDATE_PRICE_TAG -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_OLD_PRICE)
                    TaskGroupType.EXPIRATION_DATES -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_CHECK_EXPIRATION)
                    TaskGroupType.AVAILABILITY -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_CHECK_SHELF)
                    TaskGroupType.OTHER -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_OTHER)
                    TaskGroupType.STAFF -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_PERSONAL)
                    TaskGroupType.DTO -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_DTO)
                    TaskGroupType.PLANOGRAMS -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_PLANOGRAM)
                    TaskGroupType.ALERTS -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_SIMPLE)
                    TaskGroupType.MANAGER_TASKS_GK -> userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_MANAGER_GK)
                }
            }
        }
    }

    override suspend fun getAvailableTaskGroupsWithCounters(): List<TaskGroup> {
        return withContext(Dispatchers.IO) {
            val availableTasksGroups = getAvailableTaskGroups()
            // Returning early when nothing is visible skips the network requests entirely.
            if (availableTasksGroups.isEmpty()) {
                return@withContext emptyList()
            }

            // This single response feeds every group except PLANNED and MANAGER_TASKS_GK. A
            // failure here is not caught, so it propagates to the caller.
            val mainCountersResponse = backendHttpPrivateApiClient.get {
                url("api/v6/main/")
            }.body<MainCountersResponse>()

            // Finds the entry whose type equals the backend key in the employee section and, when
            // storeTasks is present, in the store section. It returns the total, the employee
            // count and the overdue flag. For example, store inProgress 3 and employee inProgress
            // 2 give (5, 2, employee flag). A missing entry counts as 0 and false.
            fun extractTaskCounters(backendTaskType: String): Triple<Int, Int, Boolean> {
                val employeeTaskCounterResponse =
                    mainCountersResponse.employeeTasks.taskCounterResponse.firstOrNull {
                        it.type == backendTaskType
                    }
                val storeTaskCounterResponse =
                    mainCountersResponse.storeTasks?.taskCounterResponse?.firstOrNull {
                        it.type == backendTaskType
                    }

                val totalInProgress = (storeTaskCounterResponse?.inProgress
                    ?: 0) + (employeeTaskCounterResponse?.inProgress ?: 0)
                val employeeInProgress = employeeTaskCounterResponse?.inProgress
                    ?: 0
                // Only the employee entry decides the overdue flag; the store entry's flag is not
                // read.
                val hasOverdue = employeeTaskCounterResponse?.hasOverdueTasks ?: false

                return Triple(totalInProgress, employeeInProgress, hasOverdue)
            }

            return@withContext availableTasksGroups.map {
                val counters = when (it.type) {
                    // For ALL, the total is the store section's own inProgress, or 0 when
                    // storeTasks is null. The assigned count is the employee section's inProgress.
                    // The overdue flag is true if any employee per-type entry has overdue tasks.
                    TaskGroupType.ALL -> Triple(
                        mainCountersResponse.storeTasks?.inProgress
                            ?: 0, mainCountersResponse.employeeTasks.inProgress,
                        mainCountersResponse.employeeTasks.taskCounterResponse.any { it.hasOverdueTasks }
                    )

                    // PLANNED always gets zero counters and no overdue flag, with no lookup.
                    TaskGroupType.PLANNED -> Triple(0, 0, false)
                    // These keys must equal the type strings in taskCounterResponse. A key the
                    // backend does not return yields (0, 0, false), not an error.
                    TaskGroupType.ADMINISTRATION -> extractTaskCounters("administration")
                    TaskGroupType.UPDATE_PRICE_TAG -> extractTaskCounters("old_price")
                    TaskGroupType.EXPIRATION_DATES -> extractTaskCounters("shelf_life")
                    TaskGroupType.AVAILABILITY -> extractTaskCounters("availability")
                    TaskGroupType.OTHER -> extractTaskCounters("other")
                    TaskGroupType.STAFF -> extractTaskCounters("staff")
                    TaskGroupType.DTO -> extractTaskCounters("dto")
                    TaskGroupType.PLANOGRAMS -> extractTaskCounters("planogram")
                    TaskGroupType.ALERTS -> extractTaskCounters("simple")
                    TaskGroupType.MANAGER_TASKS_GK -> {
                        // Any failure of the gk request, or a failed parse of its body, becomes 0.
                        // One unreachable server therefore does not fail the whole group list.
                        val counter = runCatching {
                            gkHttpPrivateApiClient.get {
                                url("api/tasks/active")
                                parameter("onlyCount", true)
                                parameter("type", "BF_SCAN_INTERNAL_MARKING")
                            }.body<GkActiveTaskCountResponse>().tasksCount
                        }.getOrNull() ?: 0
                        Triple(
                            counter, 0,
                            false
                        )
                    }
                }

                // copy keeps type, name and taskTypes unchanged. The triple's first, second and
                // third values become total, assignedToUser and hasOverdueTasks.
                it.copy(
                    counters = TaskGroupCounters(
                        total = counters.first,
                        assignedToUser = counters.second,
                        hasOverdueTasks = counters.third
                    )
                )
            }
        }
    }

    /**
     * This is the only method here without withContext(Dispatchers.IO), so it runs on the caller's
     * dispatcher. It copies the two response fields over unchanged.
     */
    override suspend fun getAdministrationTasksCounters(): AdministrationTasksCounters {
        val response = backendHttpPrivateApiClient.get {
            url("api/task-counters/for-administration/")
        }.body<MainTasksCountersResponse>()

        return AdministrationTasksCounters(
            administration = response.administration,
            employee = response.employee
        )
    }

    override suspend fun getTasks(
        isOpenTasks: Boolean,
        isStoreTasks: Boolean,
        pageSize: Int,
        order: TasksOrder?,
        searchQuery: String?
    ): List<Task> {
        return withContext(Dispatchers.IO) {
            // DEADLINE_ASC maps to "deadline" and DEADLINE_DESC to "-deadline". A null order sends
            // no ordering parameter at all.
            val ordering = when (order) {
                TasksOrder.DEADLINE_ASC -> "deadline"
                TasksOrder.DEADLINE_DESC -> "-deadline"
                null -> null
            }

            val response = backendHttpPrivateApiClient.get {
                url("api/v6/tasks/")
                parameter("open_tasks", isOpenTasks)
                parameter("store_tasks", isStoreTasks)
                parameter("page_size", pageSize)
                // The optional parameters are added only when they are non-null. Omitting one
                // leaves that choice to the server.
                if (ordering != null) {
                    parameter("ordering", ordering)
                }
                if (searchQuery != null) {
                    parameter("search", searchQuery)
                }
            }.body<TasksResponse>()

            // Only this one request is made, so later pages are never fetched. A null results
            // field gives an empty list, and each item is converted by TaskMapper.
            response.results?.map(TaskMapper) ?: emptyList()
        }
    }

    /**
     * Requests the worker counters with store_tasks set to false and returns taskCount as
     * received.
     */
    override suspend fun getUserTasksTotalCounter(): Int {
        return withContext(Dispatchers.IO) {
            backendHttpPrivateApiClient.get {
                url("api/task-counters/for-worker/")
                parameter("store_tasks", false)
            }.body<PersonalTasksCountersResponse>().taskCount
        }
    }

}
