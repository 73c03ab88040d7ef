/*
 * Room query result that pairs one seal action row with every seal linked to it through the
 * junction table.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room matches the action's id to seal_action_id in the junction, then loads the seals whose id
 * equals seal_id. An action with no links gets an empty list.
 */
@Deprecated("Remove when native Aura SealActionWithSeals available")
class SealActionWithSeals(
    @Embedded
    val entity: SealActionEntity,
    @Relation(
        parentColumn = DB_SEAL_ACTION_ID,
        entityColumn = DB_SEAL_ID,
        associateBy = Junction(
            value = SealActionSealJunctionEntity::class,
            parentColumn = DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ACTION_ID,
            entityColumn = DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ID,
        )
    )
    val seals: List<SealEntity>
)
