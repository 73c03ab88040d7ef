/*
 * Maps a list of repository tasks one by one into domain Task objects, keeping the input order and
 * size. Type, priority and state go through their shared mappers. The department goes through
 * DepartmentMapper with null as its second argument. The executor's first and last names are
 * joined by makeLastNameWithFirstName.
 */
package ru.x5.mrm.task.list.domain.mapper

import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.makeLastNameWithFirstName
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskStateMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskTypeMapper
import ru.x5.mrm.task.list.data.repository.model.DataTask
import ru.x5.mrm.task.list.domain.model.Task

object TaskMapper : (List<DataTask>) -> List<Task> {
    override fun invoke(dataTaskList: List<DataTask>) = dataTaskList.map(::mapToTask)
    private fun mapToTask(dataTask: DataTask): Task {
        // Title and description are both filled from shortDescription, so the two always hold the
        // same text.
        return Task(
            id = dataTask.id,
            name = dataTask.name.getOrDummy(),
            type = TaskTypeMapper(dataTask.type),
            title = dataTask.shortDescription,
            description = dataTask.shortDescription,
            department = DepartmentMapper(dataTask.department, null),
            productsCount = dataTask.productsCount,
            deadline = dataTask.deadline,
            updateAt = dataTask.updatedAt,
            priority = TaskPriorityMapper(dataTask.priority),
            employeeId = dataTask.executor.id,
            employeeName = dataTask.executor.run { makeLastNameWithFirstName(firstName, lastName) },
            employeePhotoUrl = dataTask.executor.photoUrl,
            state = TaskStateMapper(dataTask.state),
            isAttachmentRequired = dataTask.isAttachmentRequired,
            isCommentRequired = dataTask.isCommentRequired,
            isPositionCommentRequired = dataTask.isPositionCommentRequired,
        )
    }
}
