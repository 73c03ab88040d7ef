package ru.x5.mrm.supermarket.employeelistsection.domain

import ru.x5.mrm.database.entities.DepartmentEntity

/**
 * Маппер из Department сущности в domain моделей.
 */
object EntityToDepartmentMapper : (DepartmentEntity) -> Department {

    /**
     * Keeps only the entity's id and name.
     */
    override fun invoke(entity: DepartmentEntity): Department {
        return Department(entity.id, entity.name)
    }
}
