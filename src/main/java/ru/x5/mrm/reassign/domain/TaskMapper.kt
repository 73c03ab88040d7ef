/*
 * Converts a stored task entity into the domain Task. It turns the type code and priority into
 * enum values and passes the name through getOrDummy.
 */
package ru.x5.mrm.reassign.domain

import java.util.Locale
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.TaskType
import ru.x5.mrm.database.entities.TaskEntity

/**
 * Маппинг [TaskEntity] в [Task]
 */
object TaskMapper : Function1<TaskEntity, Task> {

    /**
     * The type code is uppercased with the default locale; valueOf throws IllegalArgumentException
     * when no TaskType matches.
     */
    override fun invoke(entity: TaskEntity) = Task(
        id = entity.id,
        type = TaskType.valueOf(entity.typeCode.uppercase(Locale.getDefault())),
        updatedAt = entity.updatedAt,
        deadline = entity.deadline,
        priority = Priority.of(entity.priority),
        shortDescription = entity.shortDescription,
        departmentId = entity.departmentId,
        name = entity.name.getOrDummy()
    )
}
