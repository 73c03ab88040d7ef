/*
 * Converts a data-layer department into the domain UnaMigrationDepartment. It copies id and name,
 * translates the type constant by constant, and decides whether the user belongs to the department
 * from a list of department ids supplied by the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataDepartment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationDepartment

object DepartmentMapper {

    /**
     * isUserAssociated has three outcomes. With userDepartmentIds = [3, 7], a department with id 7
     * gives true and id 5 gives false. A null list gives null, while an empty list gives false, so
     * callers must tell the two apart.
     */
    operator fun invoke(dataDepartment: DataDepartment, userDepartmentIds: List<Int>?): UnaMigrationDepartment =
        UnaMigrationDepartment(
            id = dataDepartment.id,
            type = mapDepartmentType(dataDepartment.type),
            name = dataDepartment.name,
            isUserAssociated = userDepartmentIds?.contains(dataDepartment.id)
        )

    /**
     * The when has no else branch and is used as an expression, so it must cover every
     * DataDepartment.DepartmentType entry. Adding an entry there stops this from compiling until a
     * branch is added, instead of the new entry falling to a default.
     */
    private fun mapDepartmentType(type: DataDepartment.DepartmentType) = when (type) {
        // Each entry maps to the domain constant with the same name. The two enums are matched by
        // hand, so a renamed constant must be changed on both sides.
        DataDepartment.DepartmentType.DEFAULT  -> UnaMigrationDepartment.DepartmentType.DEFAULT
        DataDepartment.DepartmentType.ALCOHOL  -> UnaMigrationDepartment.DepartmentType.ALCOHOL
        DataDepartment.DepartmentType.COOKERY  -> UnaMigrationDepartment.DepartmentType.COOKERY
        DataDepartment.DepartmentType.FREEZING -> UnaMigrationDepartment.DepartmentType.FREEZING
        DataDepartment.DepartmentType.MILK     -> UnaMigrationDepartment.DepartmentType.MILK
        DataDepartment.DepartmentType.MEAT     -> UnaMigrationDepartment.DepartmentType.MEAT
        DataDepartment.DepartmentType.MEAT_BIRD -> UnaMigrationDepartment.DepartmentType.MEAT_BIRD
        DataDepartment.DepartmentType.FISH     -> UnaMigrationDepartment.DepartmentType.FISH
        DataDepartment.DepartmentType.JUICE_WATER -> UnaMigrationDepartment.DepartmentType.JUICE_WATER
        DataDepartment.DepartmentType.EXTRA    -> UnaMigrationDepartment.DepartmentType.EXTRA
        DataDepartment.DepartmentType.DRY      -> UnaMigrationDepartment.DepartmentType.DRY
        DataDepartment.DepartmentType.BREAD    -> UnaMigrationDepartment.DepartmentType.BREAD
        DataDepartment.DepartmentType.FRUIT    -> UnaMigrationDepartment.DepartmentType.FRUIT
        DataDepartment.DepartmentType.SPECIAL_FIRST -> UnaMigrationDepartment.DepartmentType.SPECIAL_FIRST
        DataDepartment.DepartmentType.SPECIAL_SECOND -> UnaMigrationDepartment.DepartmentType.SPECIAL_SECOND
        DataDepartment.DepartmentType.ADMIN    -> UnaMigrationDepartment.DepartmentType.ADMIN
        DataDepartment.DepartmentType.NIGHT_SHIFT -> UnaMigrationDepartment.DepartmentType.NIGHT_SHIFT
        DataDepartment.DepartmentType.SELF_MADE -> UnaMigrationDepartment.DepartmentType.SELF_MADE
        DataDepartment.DepartmentType.CANDY    -> UnaMigrationDepartment.DepartmentType.CANDY
        DataDepartment.DepartmentType.GROCERY  -> UnaMigrationDepartment.DepartmentType.GROCERY
        DataDepartment.DepartmentType.BABY_FOOD -> UnaMigrationDepartment.DepartmentType.BABY_FOOD
        DataDepartment.DepartmentType.FISH_PRODUCTS -> UnaMigrationDepartment.DepartmentType.FISH_PRODUCTS
        DataDepartment.DepartmentType.MEAT_PRODUCTS -> UnaMigrationDepartment.DepartmentType.MEAT_PRODUCTS
        // UNKNOWN is carried over as UNKNOWN, so an unrecognised data type stays visible in the
        // domain model rather than being replaced.
        DataDepartment.DepartmentType.UNKNOWN  -> UnaMigrationDepartment.DepartmentType.UNKNOWN
    }
}
