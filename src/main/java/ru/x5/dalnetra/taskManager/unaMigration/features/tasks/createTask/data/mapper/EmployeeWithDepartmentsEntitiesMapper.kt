package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FullEmployeeWrapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.getShiftType
import ru.x5.dalnetra.platform.core.formatting.time.isToday
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee

object EmployeeWithDepartmentsEntitiesMapper {

    /**
     * Uses the first schedule dated today. If there is none, the shift's begin and end are null and
     * the shift type is derived from inStore alone. Schedules for other days are ignored.
     */
    operator fun invoke(entity: FullEmployeeWrapper, schedules: List<ScheduleEntity>): Employee {
        val todayShift = schedules.firstOrNull { it.date.isToday() }
        return with(entity) {
            Employee(
                id = employee.id,
                firstName = employee.firstName,
                lastName = employee.lastName,
                middleName = employee.middleName,
                position = employee.position,
                photoUrl = employee.photoUrl,
                departments = DepartmentEntitiesMapper(departments),
                todayShiftBegin = todayShift?.timeBegin,
                todayShiftEnd = todayShift?.timeEnd,
                inStore = employee.inStore,
                shiftType = getShiftType(
                    timeShiftBegin = todayShift?.timeBegin,
                    timeShiftEnd = todayShift?.timeEnd,
                    inStore = employee.inStore
                )
            )
        }
    }

}
