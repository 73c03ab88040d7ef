/*
 * Turns a data-layer DataEmployee into a TaskEmployee by copying its six fields unchanged and in
 * the same order, nullable photo and middle name included.
 */
package ru.x5.mrm.task.common.domain.model.mapper

import ru.x5.mrm.employee.data.model.DataEmployee
import ru.x5.mrm.task.common.domain.model.TaskEmployee

internal object TaskEmployeeMapper : (DataEmployee) -> TaskEmployee {
    override fun invoke(data: DataEmployee) = TaskEmployee(
            data.id,
            data.username,
            data.photoUrl,

            data.firstName,
            data.lastName,
            data.middleName
    )
}
