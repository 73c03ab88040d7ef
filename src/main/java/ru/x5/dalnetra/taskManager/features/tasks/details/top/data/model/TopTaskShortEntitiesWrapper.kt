/*
 * Pairs one task entity with its item entities; items stays reassignable so callers can replace
 * the list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.model

import ru.x5.dalnetra.aura.common.database.entities.TopTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.TopTaskItemEntity

class TopTaskShortEntitiesWrapper(
    val task: TopTaskEntity,
    var items: List<TopTaskItemEntity>
)
