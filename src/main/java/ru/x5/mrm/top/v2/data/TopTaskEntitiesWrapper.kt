/*
 * Holds one task entity together with its item entities; the item list is reassignable so callers
 * can replace it with merged items before saving.
 */
package ru.x5.mrm.top.v2.data

import ru.x5.mrm.database.entities.TopTaskEntity
import ru.x5.mrm.database.entities.TopTaskItemEntity

class TopTaskEntitiesWrapper(val taskEntity: TopTaskEntity, var taskItemEntities: List<TopTaskItemEntity>)
