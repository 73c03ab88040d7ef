/*
 * Holds the mapped rows of one task (the task, its items and their stacks) so the repository can
 * save them together in one DAO call.
 */
package ru.x5.mrm.expirationDate.data

import ru.x5.mrm.database.entities.ExpirationDateTaskEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemStackEntity

class ExpirationDateTaskEntitiesWrapper(
    val taskEntity: ExpirationDateTaskEntity,
    val taskItemEntities: List<ExpirationDateTaskItemEntity>,
    val taskItemStackEntities: List<ExpirationDateTaskItemStackEntity>
)
