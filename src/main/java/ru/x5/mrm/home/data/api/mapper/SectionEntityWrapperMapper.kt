/*
 * Converts a sections API response and an optional extra count into one wrapper of database
 * entities. invoke calls fillCounters for the profile section and then for the store section, and
 * both calls append to the same two lists. It then maps the optional store block on its own. Each
 * section entity and its task counters share one section id, taken from the type's localDbId, and
 * that id links them.
 */
package ru.x5.mrm.home.data.api.mapper

import ru.x5.mrm.database.entities.SectionTaskCounterEntity
import ru.x5.mrm.database.entities.StoreCounterEntity
import ru.x5.mrm.database.entities.TaskCounterEntity
import ru.x5.mrm.database.entities.enum_.TaskCounterEntityType
import ru.x5.mrm.database.entities.wrapper.SectionEntitiesWrapper
import ru.x5.mrm.home.data.api.response.SectionsResponse
import ru.x5.mrm.home.data.api.response.StoreCounter
import ru.x5.mrm.home.data.api.response.TaskCounter
import ru.x5.mrm.home.data.api.response.TaskListCounters

object SectionEntityWrapperMapper : (Int?, SectionsResponse) -> SectionEntitiesWrapper {

    override fun invoke(taskListGkCounter: Int?, response: SectionsResponse): SectionEntitiesWrapper {
        val sectionTaskCounterEntity = mutableListOf<SectionTaskCounterEntity>()
        val taskCounterEntity = mutableListOf<TaskCounterEntity>()

        // Profile goes first and store second, so the wrapper's lists keep that order. For
        // example, a profile with 3 counters, a store with 2 and an extra count of 5 give 2
        // section entities and 3+1+2+1 = 7 task entities.
        fillCounters(
            sectionTaskCounterEntity,
            taskListGkCounter,
            taskCounterEntity,
            response.profileTaskCounter,
            TaskCounterEntityType.PROFILE
        )

        fillCounters(
            sectionTaskCounterEntity,
            taskListGkCounter,
            taskCounterEntity,
            response.storeTaskCounter,
            TaskCounterEntityType.STORE
        )

        // A missing store block gives a null store entity, not zero counts.
        val storeCounterEntity = response.store?.let {
            StoreCounterEntity(
                employeesInStore = it.employees.inStore,
                plannedShift = it.employees.plannedShift,
                employeesCount = it.employees.employeesCount,
                departmentsCount = it.departmentCounter
            )
        }

        return SectionEntitiesWrapper(sectionTaskCounterEntity, taskCounterEntity, storeCounterEntity)
    }

    private fun fillCounters(
        sectionTaskCounterEntity: MutableList<SectionTaskCounterEntity>,
        taskListGkCounter: Int?,
        taskCounterEntity: MutableList<TaskCounterEntity>,
        tasksCounter: TaskListCounters?,
        type: TaskCounterEntityType
    ) {
        // A null section adds nothing, not even the extra counter, and only the store section can
        // be null in the response.
        tasksCounter?.let {
            sectionTaskCounterEntity.add(mapToSectionTaskCounterEntity(it, type))
            it.counters.forEach { taskCounter ->
                taskCounterEntity.add(mapToTaskCounterEntity(taskCounter, type))
            }
            // The extra count is added to every section that is present, so it appears once per
            // section, each time with that section's id.
            if (taskListGkCounter != null) {
                val taskCounter = TaskCounter(
                    "manager_tasks_gk",
                    taskListGkCounter,
                    null,
                    false
                )
                taskCounterEntity.add(mapToTaskCounterEntity(taskCounter, type))
            }
        }
    }

    private fun mapToSectionTaskCounterEntity(
        taskListCounters: TaskListCounters,
        localType: TaskCounterEntityType
    ) = SectionTaskCounterEntity(
        id = localType.localDbId,
        inProgress = taskListCounters.inProgress,
        overdue = taskListCounters.overdue,
        completed = taskListCounters.completed
    )

    /**
     * Copies the counter's fields and takes only the section id from the type.
     */
    private fun mapToTaskCounterEntity(
        taskCounter: TaskCounter,
        localType: TaskCounterEntityType
    ) = TaskCounterEntity(
        sectionId = localType.localDbId,
        type = taskCounter.type,
        inProgress = taskCounter.inProgress,
        completedPercent = taskCounter.percent,
        isHasOverdue = taskCounter.isHasOverdue
    )
}
