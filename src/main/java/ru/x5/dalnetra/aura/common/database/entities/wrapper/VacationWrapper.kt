/*
 * Groups vacation entities under one employee id as read-only properties.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.VacationEntity

@Deprecated("")
class VacationWrapper(
    val employeeId: Long,
    val entities: List<VacationEntity>,
)
