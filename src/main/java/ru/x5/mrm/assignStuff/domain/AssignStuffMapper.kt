/*
 * Converts one stored task entity and the full employee list into an AssignStuff. Employee mapping
 * goes to ListEmployeesMapper, scoped by the task's department id.
 */
package ru.x5.mrm.assignStuff.domain

import java.time.LocalDateTime

import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskType
import ru.x5.mrm.database.entities.AssignStuffEntity
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules

object AssignStuffMapper :
        (AssignStuffEntity, List<EmployeeWithDepartmentsAndSchedules>) -> AssignStuff {

    override operator fun invoke(
        entity: AssignStuffEntity,
        employeeWithDepartments: List<EmployeeWithDepartmentsAndSchedules>
    ): AssignStuff {
        // The type is upper-cased before TaskType.valueOf, so the lookup succeeds only when that
        // text equals a TaskType name. A new ListEmployeesMapper is created on every call.
        return AssignStuff(
            id = entity.id,
            type = TaskType.valueOf(entity.type.toDefaultUpperCase()),
            deadline = entity.deadline,
            name = entity.name,
            priority = Priority.of(entity.priority),
            shortDescription = entity.shortDescription,
            departmentId = entity.departmentId,
            state = StateType.of(entity.state),
            instruction = entity.instruction,
            fullDescription = entity.fullDescription,
            employees = ListEmployeesMapper().invoke(
                employeeWithDepartments,
                entity.departmentId
            )
        )
    }

}
