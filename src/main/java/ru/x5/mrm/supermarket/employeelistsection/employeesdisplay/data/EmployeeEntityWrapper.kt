package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.data

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

/**
 * Обертка над сущностью с информацией о сотруднике и отделах, к
 * которым он принадлежит.
 *
 * @param employee сотрудник.
 * @param employeeToDepartmentEntity отделы, к которым приписан сотрудник.
 * @param scheduleEntityWrappers расписание сотрудника.
 */
class EmployeeEntityWrapper(
        val employee: EmployeeEntity,
        val employeeToDepartmentEntity: List<EmployeeToDepartmentEntity>,
        val scheduleEntityWrappers: List<ScheduleEntityWrapper>
)
