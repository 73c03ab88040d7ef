/*
 * Forms the top of a nested read model: an expiration-date task with its items, each already
 * bundled with stacks and a category, plus a department. Both employee and creator are nullable,
 * unlike the department.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskEntity

@Deprecated("")
class ExpirationDateTaskWithItems(
    val expirationDateTaskEntity: ExpirationDateTaskEntity,
    val items: List<ExpirationDateTaskItemWithItemStacks>,
    val employee: EmployeeEntity?,
    val creator: EmployeeEntity?,
    val departmentEntity: DepartmentEntity
)
