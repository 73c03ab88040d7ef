/*
 * Bundles a task entity with its department, executor and creator entities. The department and
 * executor are required, but the creator may be null, so callers must handle that case.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.TaskEntity

@Deprecated("")
class TaskWithEmployeeWrapper(
    val taskEntity: TaskEntity,

    val department: DepartmentEntity,

    val executor: EmployeeEntity,

    val creator: EmployeeEntity?,
)
