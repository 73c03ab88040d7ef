/*
 * Turns a list of task responses into database rows: one task entity per response and one history
 * entity per state log entry, returned together as a pair. The two lists are built independently
 * from the same input, and the history entries are linked back to their task only through the task
 * id.
 */
package ru.x5.mrm.planningTasks.data

import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.entities.PlanningTaskEntity
import ru.x5.mrm.database.entities.PlanningTaskHistoryEntity

object ResponseToEntityMapper :
    (Boolean, List<TaskResponse>) -> Pair<List<PlanningTaskEntity>, List<PlanningTaskHistoryEntity>> {

    /**
     * The date-only pattern is used for planned dates, while the full formatter parses history
     * timestamps. If get() or parse yields null, the !! operator throws and the whole mapping
     * fails.
     */
    private val dateFormatter = createDateFormatter("yyyy-MM-dd")
    private val fullDateFormatter = createDateFormatter()

    override fun invoke(
        isPast: Boolean,
        response: List<TaskResponse>
    ): Pair<List<PlanningTaskEntity>, List<PlanningTaskHistoryEntity>> {
        // History entries from all tasks are flattened into one list; for example, tasks with 3
        // and 1 log entries give 4 history entities.
        val historyList = response.flatMap { template ->
            template.historyList.map { history ->
                val state = history.status
                val createdAt = fullDateFormatter.get()?.parse(history.createdAt)!!
                PlanningTaskHistoryEntity(
                    taskId = template.id,
                    createdAt = createdAt,
                    status = state
                )
            }
        }
        // Produces one entity per response, in input order. The same isPast flag is stamped on
        // every entity, and employeeId stays null when there is no assignee.
        val entityList = response.map { template ->
            PlanningTaskEntity(
                id = template.id,
                name = template.name,
                description = template.description,
                employeeId = template.employee?.id,
                date = dateFormatter.get()?.parse(template.plannedDate)!!,
                isPast = isPast
            )
        }
        return entityList to historyList
    }
}
