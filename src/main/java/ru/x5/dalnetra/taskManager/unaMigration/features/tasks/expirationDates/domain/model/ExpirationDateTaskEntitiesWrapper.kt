/*
 * Groups the task, item and item-stack entities that the repository saves together through
 * addOrUpdateTask; the item list is also read to reconcile absent-in-GK flags before saving.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model

import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemStackEntity

@Deprecated("")
class ExpirationDateTaskEntitiesWrapper(
    val taskEntity: ExpirationDateTaskEntity,
    val taskItemEntities: List<ExpirationDateTaskItemEntity>,
    val taskItemStackEntities: List<ExpirationDateTaskItemStackEntity>
)
