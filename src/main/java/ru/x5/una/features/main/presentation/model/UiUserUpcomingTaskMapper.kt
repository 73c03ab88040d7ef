/*
 * Converts a domain Task into the UI upcoming-task model, copying id, short description,
 * department name and deadline and translating type, department type, priority and state through
 * their UI mappers.
 */
package ru.x5.una.features.main.presentation.model

import ru.x5.una.features.department.common.ui.model.mapper.UiDepartmentTypeMapper
import ru.x5.una.features.tasks.common.domain.model.Task
import ru.x5.una.features.tasks.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.una.features.tasks.common.ui.model.mapper.UiTaskStateMapper
import ru.x5.una.features.tasks.common.ui.model.mapper.UiTaskTypeMapper

/**
 * Because it is a function object of Task to UiUserUpcomingTask, it can be passed directly where a
 * mapping function is expected, such as List.map.
 */
object UiUserUpcomingTaskMapper : (Task) -> UiUserUpcomingTask {

    override fun invoke(domain: Task) = UiUserUpcomingTask(
        id = domain.id,
        name = domain.shortDescription,
        type = UiTaskTypeMapper(domain.type),
        departmentType = UiDepartmentTypeMapper(domain.department.type),
        departmentName = domain.department.name,
        priority = UiTaskPriorityMapper(domain.priority),
        state = UiTaskStateMapper(domain.state),
        deadline = domain.deadline,
    )
}
