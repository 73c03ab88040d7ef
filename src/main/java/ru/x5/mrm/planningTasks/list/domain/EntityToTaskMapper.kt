/*
 * Converts a database task-with-employee record into the domain Task by copying the task fields
 * and flattening the optional employee into an id, a formatted name and a photo URL. History
 * entries become (createdAt, status) pairs once their raw status is parsed.
 */
package ru.x5.mrm.planningTasks.list.domain

import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.database.entities.wrapper.PlanningTaskWithEmployee
import ru.x5.mrm.planningTasks.details.domain.Status

/**
 * A stateless object that is itself a function type, so it can be passed straight to map, as the
 * list interactor does.
 */
object EntityToTaskMapper : (PlanningTaskWithEmployee) -> Task {
    override fun invoke(entity: PlanningTaskWithEmployee): Task {
        val task = entity.task
        val taskEmployee = entity.employee
        return Task(
            id = task.id,
            name = task.name,
            description = task.description,
            date = task.date,
            employeeId = taskEmployee?.id,
            employeeName = taskEmployee?.let {
                // The name is formatted only when an employee is present; without one, employeeId,
                // employeeName and employeePhoto are all null.
                makeLasNameWithInitials(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    middleName = it.middleName
                )
            },
            employeePhoto = taskEmployee?.photoUrl,
            isPast = task.isPast,
            // history entries with an unknown status are skipped
            history = entity.history.mapNotNull { item ->
                Status.of(item.status)?.let { item.createdAt to it }
            },
        )
    }
}
