/*
 * Groups a list of VacationEntity rows under one employee id.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.VacationEntity

class VacationWrapper(
    val employeeId: Int,
    val entities: List<VacationEntity>
)
