/*
 * Gathers an old-price task with its executor, creator, department and product list, each a
 * relation that Room resolves separately. Two relations read the same employee table: executor
 * fills employee, and creator fills creator.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.OldPriceEntity
import ru.x5.mrm.database.entities.OldPriceProductEntity

/**
 * Only creator is nullable; products are matched by task_id, and each carries its category.
 */
public class OldPriceWithEmployeeEntity(
    @Embedded
    public val oldPriceEntity: OldPriceEntity,

    @Relation(parentColumn = "executor", entityColumn = "employee_id")
    public val employee: EmployeeEntity,

    @Relation(parentColumn = "creator", entityColumn = "employee_id")
    public val creator: EmployeeEntity?,

    @Relation(parentColumn = "department_id", entityColumn = "department_id")
    public val departmentEntity: DepartmentEntity,

    @Relation(parentColumn = "id", entityColumn = "task_id", entity = OldPriceProductEntity::class)
    public val productList: List<OldPriceProductWithCategory>
)
