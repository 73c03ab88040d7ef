/*
 * Room result type that loads a seal action with the seals whose action_id equals the action's id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.SealActionEntity
import ru.x5.mrm.database.entities.SealEntity

/**
 * As a data class, two instances are equal when the action and the seal list are equal.
 */
data class SealActionWithSeals(
    @Embedded
    val entity: SealActionEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "action_id"
    )
    val seals: List<SealEntity>
)
