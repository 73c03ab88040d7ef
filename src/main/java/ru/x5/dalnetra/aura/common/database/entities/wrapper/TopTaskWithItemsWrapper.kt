/*
 * Assembles a top task with its items, each already paired with a category by
 * TopTaskItemWithCategoryWrapper, and with a required department. The employee and creator
 * entities may both be null.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.TopTaskEntity

@Deprecated("")
class TopTaskWithItemsWrapper(
    val task: TopTaskEntity,

    val items: List<TopTaskItemWithCategoryWrapper>,

    val employee: EmployeeEntity?,

    val creator: EmployeeEntity?,

    val department: DepartmentEntity,
)
