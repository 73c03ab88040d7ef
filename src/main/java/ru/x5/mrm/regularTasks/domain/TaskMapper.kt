/*
 * Converts a stored task-with-employee record plus its comment records into a RegularTask. Scalar
 * fields are copied straight across, priority and state are converted through their enums' of
 * functions, comments go through CommentsMapper, and the employee becomes an AssignedTo.
 */
package ru.x5.mrm.regularTasks.domain

import ru.x5.mrm.comments.domain.CommentsMapper
import ru.x5.mrm.core.data.AssignedTo
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments
import ru.x5.mrm.database.entities.wrapper.RegularTaskWithEmployeeEntity

/**
 * As an object implementing a two-argument function type, it can be called directly as
 * TaskMapper(task, comments), which is how the interactor's combine lambda uses it.
 */
object TaskMapper : (RegularTaskWithEmployeeEntity, List<CommentWithAttachments>) -> RegularTask {

    override fun invoke(
        task: RegularTaskWithEmployeeEntity,
        list: List<CommentWithAttachments>
    ): RegularTask {
        return RegularTask(
            id = task.regularTaskEntity.id,
            name = task.regularTaskEntity.name,
            department = task.regularTaskEntity.departmentId,
            deadLine = task.regularTaskEntity.deadline,
            priority = Priority.of(task.regularTaskEntity.priority),
            fullDescription = task.regularTaskEntity.fullDescription,
            shortDescription = task.regularTaskEntity.shortDescription,
            state = StateType.of(task.regularTaskEntity.state),
            instruction = task.regularTaskEntity.instruction,
            comments = CommentsMapper(list),
            assignedTo = mapAssignedTo(task.employee)
        )
    }

    /**
     * Arguments are positional, so their order must match AssignedTo's constructor: id, account,
     * photo, first, last, then middle name.
     */
    private fun mapAssignedTo(employee: EmployeeEntity): AssignedTo {
        return AssignedTo(
            employee.id,
            employee.account,
            employee.photoUrl,
            employee.firstName,
            employee.lastName,
            employee.middleName
        )
    }
}
