/*
 * Groups one old-price record with its department, its optional employee and creator, and its
 * products, each paired with its category.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
class OldPriceWithEmployeeEntity(
    val oldPriceEntity: OldPriceEntity,
    val employee: EmployeeEntity?,
    val creator: EmployeeEntity?,
    val departmentEntity: DepartmentEntity,
    val productList: List<OldPriceProductWithCategory>,
)
